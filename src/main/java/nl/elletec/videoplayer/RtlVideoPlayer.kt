package nl.elletec.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.valraro.tfkplayer.common.TFKBaseController
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.TFKUtil
import com.valraro.tfkplayer.exo.TFKExoPlayer
import com.valraro.tfkplayer.exo.TFKExoSettings
import com.valraro.tfkplayer.exo.TFKExoTrack
import com.valraro.tfkplayer.exo.TFKExoUtil

import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import nl.elletec.videoplayer.config.RtlVideoPlayerConfig
import nl.elletec.videoplayer.content.ContentWithSubtitles
import nl.elletec.videoplayer.content.OfflineContent
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.session.PlayerRatingPrompt
import nl.elletec.videoplayer.session.SessionConsumer
import nl.elletec.videoplayer.session.SessionConsumerCollection

/**
 * Video player view backed by the TFK Exo player.
 */
@OpenForTesting
class RtlVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, CoroutineScope, VideoPlayer {

    /**
     * Read through a getter, so job and dispatchers, declared further down, are set by the time it
     * is used. The supervisor job keeps one failed coroutine from cancelling the others.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatchers.main()

    // --- CONFIG & DATA ---
    override var config = RtlVideoPlayerConfig(
        userLocale = Locale("nl"),
        imaSdkType = TFKExoSettings.ImaSdkType.LEGACY
    )

    override val type = VideoPlayer.Type.EXO

    override val version = "2.0.0"

    internal var content: VideoContent? = null

    /**
     * Null means no bitrate limit; it is reported as -1.
     */
    private var currentBitrate: Int? = null

    override var playerListener: VideoPlayer.PlayerListener? = null

    /** Listener that receives analytics events from the TFK player. */
    var tfkAnalyticsListener: TfkAnalyticsListener? = null

    internal var sessionConsumer: SessionConsumer? = null

    private var wasPlaying = false

    private var subtitlesEnabled = false

    // --- VIEWS ---
    override val controller: TFKBaseController by lazy {
        findViewById(R.id.rtl_video_player_controller)
    }

    /**
     * Nullable because a custom layout may lack the Exo view.
     */
    val player: TFKExoPlayer? by lazy {
        findViewById<TFKExoPlayer>(R.id.rtl_video_player_exo)
    }

    private val playerContainer: ConstraintLayout by lazy {
        findViewById(R.id.rtl_video_player_container)
    }

    override val genericPlayer
        get() = player

    // --- VIEW STATES ---
    private val sizeNormalSet = ConstraintSet()

    private val sizeZoomSet = ConstraintSet()

    // --- LISTENERS ---
    private val playerConfiguredListeners = CopyOnWriteArraySet<PlaybackConfiguredListener>()

    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    private val job = SupervisorJob()

    // --- ACTIONS ---
    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.RtlVideoPlayer,
            R.attr.rtlVideoPlayerStyle,
            R.style.Widget_RtlVideoPlayer
        )
        // Inflation must happen before any of the lazy view lookups run. The layout can be
        // replaced through the playerLayout attribute.
        inflate(context, a.getResourceId(R.styleable.RtlVideoPlayer_playerLayout, R.layout.rtl_exoplayer_view), this)
        a.recycle()

        addStateListenerForSubs()
        val container = findViewById<ConstraintLayout>(R.id.rtl_video_player_container)
        // Both sets are cloned from the inflated layout; zoom differs only in letting the
        // controller width follow its constraints.
        sizeNormalSet.clone(container)
        sizeZoomSet.clone(container)
        sizeZoomSet.constrainWidth(R.id.rtl_video_player_controller, ConstraintSet.MATCH_CONSTRAINT)

        setupPlayerListeners()
    }

    override val isPlayingAds: Boolean
        get() = (controller.player as? TFKExoPlayer)?.adInfo?.ad != null

    override val adInfo
        get() = (controller.player as? TFKExoPlayer)?.adInfo

    override val progress
        get() = (controller.player as? TFKExoPlayer)?.progress

    private val playingLocally: Boolean
        get() = controller.player is TFKExoPlayer

    private fun setupPlayerListeners() {
        if (RtlVideoPlayerLogger.level >= RtlVideoPlayerLogger.Level.ALL) {
            TFKUtil.logController(controller)
            player?.also { TFKExoUtil.logPlayer(it) }
        }

        // When the controller switches to a player that is not the local Exo player, the local
        // session and playback are stopped and the same content is restarted on the new player at
        // its last known position, or -1 when that is unknown.
        controller.addActiveListener { tfkPlayer, active ->
            if (active && tfkPlayer !is TFKExoPlayer) {
                stopSessionConsumer()
                player?.stop()
                content?.also { start(it, tfkPlayer.progress?.position ?: -1) }
            }
        }

        player?.apply {
            // Progress with a negative duration is dropped, and negative positions are reported as
            // 0.
            progressListeners += {
                if (it.duration >= 0) {
                    sessionConsumer?.onProgress(it.copy(position = it.position.coerceAtLeast(0)))
                }
            }

            errorListeners += {
                sessionConsumer?.onError(it)
            }

            // The consumer is started before the state is forwarded, so the first non-idle state
            // reaches it.
            stateListeners += {
                content?.also { c -> ensureSessionConsumerStarted(c, it) }
                    ?: RtlVideoPlayerLogger.error("Content is null!")
                when (it) {
                    // DESTROY is forwarded first so the consumer sees the final state before it is
                    // destroyed.
                    TFKState.DESTROY -> {
                        sessionConsumer?.onStateChanged(it)
                        stopSessionConsumer()
                    }
                    TFKState.AD_START,
                    TFKState.AD_PLAY,
                    TFKState.AD_PAUSE,
                    TFKState.AD_END -> {
                        sessionConsumer?.onAdStateChanged(it, adInfo!!)
                        sessionConsumer?.onStateChanged(it)
                    }
                    else -> {
                        sessionConsumer?.onStateChanged(it)
                        if (it == TFKState.END) {
                            playerListener?.onPlayoutEnded(content)
                        }
                    }
                }
            }
        }

        controller.addErrorListener { _, tfkError ->
            handlePlayerError(tfkError)
        }

        controller.addAnalyticsEventListener { _, event ->
            tfkAnalyticsListener?.onAnalyticsEvent(event)
        }
    }

    private fun addStateListenerForSubs() {
        controller.addStateListener { _, state ->
            if (state == TFKState.PLAY) {
                enableSubtitles(subtitlesEnabled)
            }
        }
    }

    /**
     * The old content id is compared before the new content is stored, so replaying the same id
     * keeps the running session consumer and a different id ends it.
     */
    override fun start(content: VideoContent, positionMs: Long) {
        resetSessionConsumerIfRequired(content)
        this.content = content

        val cacheUri = (content as? OfflineContent)?.cacheUri
        val url = content.url
        // Passed as a lambda, so the DRM manager is built only when the settings invoke it, not
        // here.
        val drm = { setupDrm(content) }
        val defaultSub = (content as? ContentWithSubtitles)?.subtitlesUri
        val subUrl = if (content is ContentWithSubtitles && defaultSub != null) defaultSub.toString() else null
        val bitrate = currentBitrate?.toLong()
        val adTag = content.vmapUrl
        val hide = config.hideDefaultAdUIElements
        val userLocale = config.userLocale
        val imaSdkType = config.imaSdkType
        val imaDebugMode = config.imaDebugMode
        val friendlyObstructions = config.imaFriendlyObstructions
        val settings = TFKExoSettings(
            url = url,
            cacheUri = cacheUri,
            drmManager = drm,
            startPosition = positionMs,
            adTagUrl = adTag,
            hideDefaultAdUIElements = hide,
            defaultSubtitleLanguages = subUrl,
            defaultMaxBitrate = bitrate,
            userLocale = userLocale,
            imaSdkType = imaSdkType,
            imaDebugMode = imaDebugMode,
            imaFriendlyObstructions = friendlyObstructions
        )

        // Any non-idle player is stopped before new settings are applied; a missing player also
        // counts as non-idle.
        if (player?.state != TFKState.IDLE) {
            controller.stop()
        }

        player?.setSettings(settings)

        // Listeners hear about the new content before the controller picks its player.
        playerConfiguredListeners.forEach { it.onPlaybackConfigured(content, positionMs) }
        controller.setPlayer()

        // After player selection, a remote player gets no session consumer.
        if (!playingLocally) {
            stopSessionConsumer()
        }
    }

    override fun enterZoomedMode() {
        sizeZoomSet.applyTo(playerContainer)
    }

    override fun exitZoomedMode() {
        sizeNormalSet.applyTo(playerContainer)
    }

    override fun getCurrentBitrate() = currentBitrate ?: -1

    override val isBitrateLimited: Boolean
        get() = getCurrentBitrate() != -1

    override fun setBitRate(bitrate: Int) {
        player?.also { exoPlayer ->
            if (bitrate == -1) {
                exoPlayer.setTrackAuto(TFKExoTrack.VIDEO)
                currentBitrate = null
            } else {
                // The chosen format is the last one in list order with bitrate at or below the
                // limit: with formats listed 500000, 1000000, 2000000 and a limit of 1500000, the
                // 1000000 format is used. If none fits, the track stays unchanged but the limit is
                // still stored.
                repeat(exoPlayer.videoFormats.size) {
                    // Last video format whose bitrate fits within the limit
                    val old = exoPlayer.videoFormats.findLast { format -> format.bitrate <= bitrate }
                    if (old != null && exoPlayer.videoFormat != old) {
                        exoPlayer.setTrackFormat(old)
                    }
                }
                currentBitrate = bitrate
            }
        }
    }

    /**
     * The choice is kept and reapplied on every PLAY state; enabling picks the first subtitle
     * format, if any.
     */
    override fun enableSubtitles(useSubtitles: Boolean) {
        subtitlesEnabled = useSubtitles
        if (useSubtitles) {
            val subFormats = player?.subtitleFormats

            if (subFormats.isNullOrEmpty().not()) {
                player?.setTrackFormat(player?.subtitleFormats?.get(0) as Format)
            }
        } else {
            player?.setTrackDisabled(TFKExoTrack.SUBTITLE)
        }
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override val position: Long
        get() = controller.player?.progress?.position ?: 0

    override val duration: Long
        get() = controller.player?.progress?.duration ?: 0

    /**
     * The current video format is replayed to the format listeners after play is requested.
     */
    override fun play() {
        controller.play()
        if (playingLocally) {
            player?.videoFormat?.also { format ->
                player?.videoFormatListeners?.forEach { listener -> listener(format) }
            }
        }
    }

    override fun seek(position: Long) {
        controller.player?.seek(position)
        if (playingLocally) {
            sessionConsumer?.onSeek(position)
        }
    }

    override fun pause() {
        controller.player?.pause()
    }

    /**
     * Playback resumes only if it was playing when the lifecycle last stopped.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (wasPlaying) {
            controller.play()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        sessionConsumer?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        sessionConsumer?.onResume()
    }

    /**
     * The playing state is saved only for local playback; an unknown state counts as not playing.
     * The session consumer is stopped either way.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (playingLocally) {
            wasPlaying = player?.state?.isPlaying.takeIf { it != null } ?: false
            pause()
        }
        stopSessionConsumer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        controller.destroy()
        // Cancels coroutines such as the rating prompt collection.
        job.cancel()
    }

    override fun addPlaybackConfiguredListener(listener: PlaybackConfiguredListener) {
        playerConfiguredListeners += listener
    }

    override fun removePlaybackConfiguredListener(listener: PlaybackConfiguredListener) {
        playerConfiguredListeners -= listener
    }

    /**
     * A consumer starts only for local playback, when none exists, a factory is configured and the
     * state is not IDLE, CLOSE or DESTROY.
     */
    internal fun ensureSessionConsumerStarted(content: VideoContent, videoState: TFKState) {
        if (!playingLocally) return
        if (sessionConsumer == null && config.sessionConsumerFactory != null) {
            when (videoState) {
                TFKState.IDLE, TFKState.CLOSE, TFKState.DESTROY -> {
                    // Do nothing.
                }
                else -> {
                    startSessionConsumer(content)
                }
            }
        }
    }

    private fun resetSessionConsumerIfRequired(content: VideoContent) {
        if (this.content != null && this.content!!.id != content.id) {
            stopSessionConsumer()
        }
    }

    private fun startSessionConsumer(content: VideoContent) {
        if (config.sessionConsumerFactory != null) {
            sessionConsumer = config.sessionConsumerFactory?.create(context.applicationContext, content)
            setupRatingPrompt(sessionConsumer)
        }
    }

    /**
     * Only a session consumer collection can hold a rating prompt. Null advisors are ignored, and
     * collection stops when the job is cancelled in onDestroy.
     */
    private fun setupRatingPrompt(sessionConsumer: SessionConsumer?) {
        if (sessionConsumer !is SessionConsumerCollection) return

        val ratingPrompt = sessionConsumer.find(PlayerRatingPrompt::class.java)
        launch {

            ratingPrompt
                ?.promptRating
                ?.collect { ratingAdvisor ->

                    if (ratingAdvisor != null) {
                        playerListener?.onShowContentRating(ratingAdvisor)
                    }
                }
        }
    }

    internal fun stopSessionConsumer() {
        sessionConsumer?.run {
            onDestroy()
        }
        sessionConsumer = null
    }

    /**
     * No license URL means no DRM manager. Offline content uses the stored drmToken in playback
     * mode; streamed content always uses the license URL given here and adds a bearer header only
     * when a license token exists.
     */
    private fun setupDrm(content: VideoContent): DrmSessionManager? {
        return content.licenseUrl?.let { uri ->
            if (content is OfflineContent) {
                DefaultHttpDataSource.Factory()
                    .apply {
                        setUserAgent("TFKPlayer 3.2.6 -1")
                    }
                    .run {
                        DefaultDrmSessionManager.Builder()
                            .build(HttpMediaDrmCallback(uri, this))
                            .apply {
                                setMode(DefaultDrmSessionManager.MODE_PLAYBACK, content.drmToken)
                            }
                    }
            } else {
                DefaultHttpDataSource.Factory()
                    .apply {
                        setUserAgent("TFKPlayer 3.2.6 -1")
                    }
                    .run {
                        HttpMediaDrmCallback(uri, true, this)
                            .apply {
                                content.licenseToken?.let {
                                    setKeyRequestProperty("Authorization", "Bearer $it")
                                }
                            }
                    }.run {
                        DefaultDrmSessionManager.Builder()
                            .build(this)
                    }
            }
        }
    }

    /**
     * Code 100 is reported as a license error only when the cause's cause is a DRM session
     * exception. Unknown codes map to the generic playback error, and a missing message becomes an
     * empty string.
     */
    private fun handlePlayerError(tfkError: TFKError) {
        val playerErrorCode = when (tfkError.code) {
            100 -> if (tfkError.cause?.cause is DrmSession.DrmSessionException) {
                WIDEVINE_LICENSE_ERROR
            } else {
                EXOPLAYER_PLAYBACK_ERROR
            }

            102 -> EXOPLAYER_PLAYBACK_SOURCE
            103 -> EXOPLAYER_PLAYBACK_RENDERER
            104 -> EXOPLAYER_PLAYBACK_UNEXPECTED
            105 -> EXOPLAYER_PLAYBACK_REMOTE
            else -> EXOPLAYER_PLAYBACK_ERROR
        }
        playerListener?.onError(RtlPlayerError.exoplayer(playerErrorCode, tfkError.message ?: "", tfkError.cause))
    }

    /**
     * Error codes passed to the player listener through RtlPlayerError.
     */
    companion object {

        const val WIDEVINE_LICENSE_ERROR = 1005

        const val EXOPLAYER_PLAYBACK_ERROR = 1007

        const val EXOPLAYER_PLAYBACK_SOURCE = 1008

        const val EXOPLAYER_PLAYBACK_RENDERER = 1009

        const val EXOPLAYER_PLAYBACK_UNEXPECTED = 1010

        const val EXOPLAYER_PLAYBACK_REMOTE = 1011
    }
}
