/*
 * Wraps an inflated TFK player layout as a video view and forwards playback calls to a controller
 * that picks between the local Exo player and other players. prepare() stores the content, builds
 * TFKExoSettings from it and the current config, hands them to the Exo view, notifies source
 * listeners and lets the controller choose the active player. Listeners registered in the
 * constructor turn Exo progress, error and state events into calls on a per-content session
 * consumer made by config.playerListenerFactory. Controller errors are mapped to the companion
 * codes. Once setLifecycleOwner registers the view, lifecycle callbacks pause, resume and release
 * playback and cancel coroutines.
 */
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
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerHelper
import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.common.TFKBaseController
import com.valraro.tfkplayer.exo.PlayerLogger
import com.valraro.tfkplayer.exo.TFKExoPlayer
import com.valraro.tfkplayer.exo.TFKExoSettings
import com.valraro.tfkplayer.exo.TFKExoTrack

import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ads.AdInfo
import configuration.PlayerConfig
import consumer.ExtendedVideoPlayerListener
import consumer.RatingPromptFeature
import consumer.VideoPlayerListener
import media.Content
import media.Content2
import media.ContentWithFileUri
import media.DrmContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import player.ContentTypeListener
import player.PlaybackType
import player.Player2
import player.PlayerException as AppPlayerException
import player.SourceListener
import player.VideoPlayer
import videoplayer.R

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
     * Main dispatcher plus the view's SupervisorJob, so launched coroutines run on the main
     * thread, one failing child does not cancel the others, and all of them end when onDestroy
     * cancels the job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatchers.main()

    // --- CONFIG & DATA ---
    override var config = PlayerConfig(
        locale = Locale("nl"),
        imaSdkType = TFKExoSettings.ImaSdkType.LEGACY
    )

    override val type = Player2.PlayerType.EXO

    override val version = "2.0.0"

    /**
     * Last content passed to prepare, or null before the first call; the state listener and the
     * active-player observer read it.
     */
    internal var content: Content2? = null

    /**
     * Bitrate cap set by setBitRate, or null for no cap; prepare passes it on as the start bitrate
     * of the next source.
     */
    private var currentBitrate: Int? = null

    private var playerListener: Player2.PlayerListener? = null

    /** Listener that receives analytics events from the TFK player. */
    var tfkAnalyticsListener: TfkAnalyticsListener? = null

    /**
     * Exists only while the local Exo player is active: created by ensureSessionConsumerStarted,
     * cleared by stopSessionConsumer.
     */
    internal var sessionConsumer: VideoPlayerListener? = null

    /**
     * Recorded in onStop and read in onStart to decide whether to resume.
     */
    private var wasPlaying = false

    /**
     * Last subtitle choice; the state observer re-applies it each time the controller reports
     * PLAY.
     */
    private var subtitlesEnabled = false

    // --- VIEWS ---
    override val controller: TFKBaseController by lazy {
        // The lazy lookups are first used in init after inflate, so the views exist by then.
        findViewById(R.id.rtl_video_player_controller)
    }

    /**
     * Nullable because the layout chosen through the playerLayout attribute may lack this view;
     * every use goes through a safe call.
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

    /**
     * Both sets are cloned from the inflated container in init; the zoom set differs only in the
     * controller's width.
     */
    private val sizeZoomSet = ConstraintSet()

    // --- LISTENERS ---
    private val playerConfiguredListeners = CopyOnWriteArraySet<SourceListener>()

    /**
     * Copy-on-write, so adding a listener while the START event iterates does not throw.
     */
    private val contentTypeListeners = CopyOnWriteArraySet<ContentTypeListener>()

    private var playbackType: PlaybackType? = null

    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    /**
     * Cancelled in onDestroy, which also ends rating-prompt collection.
     */
    private val job = SupervisorJob()

    // --- ACTIONS ---
    init {
        // The layout id is resolved from XML attributes first, then the theme's
        // rtlVideoPlayerStyle, then the default widget style.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.RtlVideoPlayer,
            R.attr.rtlVideoPlayerStyle,
            R.style.Widget_RtlVideoPlayer
        )
        // Falls back to rtl_exoplayer_view when no playerLayout attribute is set.
        inflate(context, a.getResourceId(R.styleable.RtlVideoPlayer_playerLayout, R.layout.rtl_exoplayer_view), this)
        // TypedArray must be recycled once its values are read.
        a.recycle()

        addStateListenerForSubs()
        val container = findViewById<ConstraintLayout>(R.id.rtl_video_player_container)
        // Cloning must follow inflate, because it captures the constraints of the views as
        // inflated.
        sizeNormalSet.clone(container)
        sizeZoomSet.clone(container)
        sizeZoomSet.constrainWidth(R.id.rtl_video_player_controller, ConstraintSet.MATCH_CONSTRAINT)

        setupPlayerListeners()
    }

    /**
     * True only when the active player is a TFKExoPlayer that reports a current ad.
     */
    val isPlayingAds: Boolean
        get() = (controller.player as? TFKExoPlayer)?.adInfo?.ad != null

    override fun getAdInfo(): AdInfo? = (controller.player as? TFKExoPlayer)?.adInfo

    override val progress
        get() = (controller.player as? TFKExoPlayer)?.progress

    /**
     * Any other active player type counts as not local; the session consumer and seek forwarding
     * depend on this.
     */
    private val playingLocally: Boolean
        get() = controller.player is TFKExoPlayer

    private fun setupPlayerListeners() {
        // Verbose logging is attached only at the ALL log level.
        if (RtlVideoPlayerLogger.level >= RtlVideoPlayerLogger.Level.ALL) {
            PlayerHelper.attachLoggers(controller)
            player?.also { PlayerLogger.attachLoggers(it) }
        }

        // When the controller switches to a non-Exo player, the consumer is stopped, the local
        // player reset and the current content prepared again at that player's position, or -1
        // when it has no progress.
        controller.observeActive { tfkPlayer, active ->
            if (active && tfkPlayer !is TFKExoPlayer) {
                stopSessionConsumer()
                player?.reset()
                content?.also { prepare(it, tfkPlayer.progress?.position ?: -1) }
            }
        }

        player?.apply {
            // Events with negative duration are dropped; a negative position is clamped, e.g.
            // position -200 with duration 60000 is reported as 0.
            progressListeners += {
                if (it.duration >= 0) {
                    sessionConsumer?.onProgress(it.copy(position = it.position.coerceAtLeast(0)))
                }
            }

            errorListeners += {
                sessionConsumer?.onError(it)
            }

            // Each state event first tries to start the consumer, so one is created on the first
            // non-idle state for the current content.
            stateListeners += {
                content?.also { c -> ensureSessionConsumerStarted(c, it) }
                    ?: RtlVideoPlayerLogger.error("Content is null!")
                when (it) {
                    // The consumer gets DESTROY before it is destroyed and cleared.
                    PlayerState.DESTROY -> {
                        sessionConsumer?.onState(it)
                        stopSessionConsumer()
                    }
                    PlayerState.AD_START,
                    PlayerState.AD_PLAY,
                    PlayerState.AD_PAUSE,
                    PlayerState.AD_END -> {
                        // Ad states deliver the current ad info before the state itself.
                        sessionConsumer?.onAd(it, getAdInfo()!!)
                        sessionConsumer?.onState(it)
                    }
                    else -> {
                        sessionConsumer?.onState(it)
                        if (it == PlayerState.END) {
                            // On END the player listener receives the content that was playing.
                            playerListener?.onSourceLoaded(content)
                        }
                        // The content's kind and length are known once it starts.
                        if (it == PlayerState.START) {
                            content?.also { c -> contentTypeListeners.forEach { l -> l.onContentType(c, duration) } }
                        }
                    }
                }
            }
        }

        // Errors from any player managed by the controller arrive here, not only from the local
        // Exo view.
        controller.observeError { _, tfkError ->
            handlePlayerError(tfkError)
        }

        controller.addAnalyticsListener { _, event ->
            tfkAnalyticsListener?.onAnalyticsEvent(event)
        }
    }

    private fun addStateListenerForSubs() {
        // Observes the controller, so subtitles are re-applied whichever player reaches PLAY.
        controller.observeState { _, state ->
            if (state == PlayerState.PLAY) {
                enableSubtitles(subtitlesEnabled)
            }
        }
    }

    override fun prepare(content: Content2, positionMs: Long) {
        // Must run before this.content is overwritten, since it compares the old content id with
        // the new one.
        resetSessionConsumerIfRequired(content)
        this.content = content

        // Only DRM content supplies a cache URI.
        val cacheUri = (content as? DrmContent)?.cacheUri()
        val url = content.url
        // Passed as a lambda, so the DRM manager is built only when the settings invoke it, not
        // here. Without a licence there is no DRM manager (DRM unsupported).
        val drm = { setupDrm(content) ?: DrmSessionManager.DRM_UNSUPPORTED }
        val defaultSub = (content as? ContentWithFileUri)?.fileUri()
        // A subtitle URL is set only for content with a non-null file URI.
        val subUrl = if (content is ContentWithFileUri && defaultSub != null) defaultSub.toString() else null
        val bitrate = currentBitrate?.toLong()
        val adTag = content.adUrl()
        val hide = config.hideDefaultAdUIElements
        val userLocale = config.locale
        val imaSdkType = config.imaSdkType
        val imaDebugMode = config.imaDebugMode
        val friendlyObstructions = config.imaFriendlyObstructions
        val settings = TFKExoSettings(
            url = url,
            cacheUri = cacheUri,
            drm = drm,
            position = positionMs,
            adUrl = adTag,
            hideDefaultAdUIElements = hide,
            subtitleUrl = subUrl,
            startBitrate = bitrate,
            userLocale = userLocale,
            imaSdkType = imaSdkType,
            imaDebugMode = imaDebugMode,
            friendlyObstructions = friendlyObstructions,
            addHttpSourceLogging = config.addHttpSourceLogging
        )

        // Any state but IDLE, including null when the Exo view is missing, releases the
        // controller's players before the new settings are applied.
        if (player?.state != PlayerState.IDLE) {
            controller.releasePlayers()
        }

        player?.settings = settings

        // Source listeners hear of the new content before the controller selects the active
        // player.
        playerConfiguredListeners.forEach { it.onPrepare(content, positionMs) }
        controller.selectActivePlayer()

        // If the controller picked a non-local player, no session consumer is kept.
        if (!playingLocally) {
            stopSessionConsumer()
        }
    }

    fun enterZoomedMode() {
        sizeZoomSet.applyTo(playerContainer)
    }

    fun exitZoomedMode() {
        sizeNormalSet.applyTo(playerContainer)
    }

    /**
     * Reports -1 when no cap is set.
     */
    override fun getCurrentBitrate() = currentBitrate ?: -1

    val isBitrateLimited: Boolean
        get() = getCurrentBitrate() != -1

    /**
     * -1 clears the cap and returns video to automatic selection; any other value picks the last
     * listed format whose bitrate fits, e.g. formats 800000, 1500000, 3000000 with limit 2000000
     * give 1500000. If none fits, no track changes but the cap is still stored. Without an Exo
     * view nothing changes.
     */
    override fun setBitRate(bitrate: Int) {
        player?.also { exoPlayer ->
            if (bitrate == -1) {
                exoPlayer.setTrackAuto(TFKExoTrack.VIDEO)
                currentBitrate = null
            } else {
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
     * The choice is stored even when no subtitle tracks exist, so the next PLAY re-applies it;
     * enabling selects the first subtitle format.
     */
    fun enableSubtitles(useSubtitles: Boolean) {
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

    /**
     * The lifecycle callbacks below run only after this registration.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    /**
     * 0 when there is no active player or no progress; duration below behaves the same.
     */
    override val position: Long
        get() = controller.player?.progress?.position ?: 0

    override val duration: Long
        get() = controller.player?.progress?.duration ?: 0

    /**
     * On the local player, video format listeners are re-sent the current format.
     */
    override fun play() {
        controller.playOrSelectPlayer()
        if (playingLocally) {
            player?.videoFormat?.also { format ->
                player?.videoFormatListeners?.forEach { listener -> listener(format) }
            }
        }
    }

    /**
     * The session consumer hears of seeks only while the Exo player is active.
     */
    override fun seek(position: Long) {
        controller.player?.seekTo(position)
        if (playingLocally) {
            sessionConsumer?.seekTo(position)
        }
    }

    override fun pause() {
        controller.player?.pause()
    }

    /**
     * Resumes only if onStop saw local playback running.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (wasPlaying) {
            controller.playOrSelectPlayer()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        sessionConsumer?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        sessionConsumer?.onResume()
    }

    /**
     * wasPlaying changes only for local playback. The consumer is always stopped; the next local
     * state event creates a new one.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (playingLocally) {
            wasPlaying = player?.state?.isPlaying.takeIf { it != null } ?: false
            pause()
        }
        stopSessionConsumer()
    }

    /**
     * Releases every player and cancels coroutines launched in this scope.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        controller.releaseAllPlayers()
        job.cancel()
    }

    /**
     * The listener sets ignore duplicate registrations.
     */
    override fun addSourceListener(listener: SourceListener) {
        playerConfiguredListeners += listener
    }

    fun removeSourceListener(listener: SourceListener) {
        playerConfiguredListeners -= listener
    }

    override fun setPlayerListener(listener: Player2.PlayerListener) {
        playerListener = listener
    }

    override fun type(listener: ContentTypeListener) {
        contentTypeListeners += listener
    }

    /** The kind of playback the screen announces (VOD or live); the player itself reads it from the content. */
    override fun setType(type: PlaybackType) {
        playbackType = type
    }

    override fun setMuted(muted: Boolean) {
        player?.setMuted(muted)
    }

    /** The player's controls: pinching out zooms the video to the screen, pinching in brings it back. */
    override fun release() = enterZoomedMode()

    /**
     * Restores the normal layout; playback is left as it is.
     */
    override fun stop() = exitZoomedMode()

    /** The controls read this as "an ad plays now". */
    override fun isLoaded() = isPlayingAds

    /**
     * Same as seek, including the consumer notification.
     */
    override fun setPosition(position: Long) = seek(position)

    /**
     * Starts a consumer only for local playback, only when none exists and a factory is
     * configured, and never for IDLE, CLOSE or DESTROY states.
     */
    internal fun ensureSessionConsumerStarted(content: Content, videoState: PlayerState) {
        if (!playingLocally) return
        if (sessionConsumer == null && config.playerListenerFactory != null) {
            when (videoState) {
                PlayerState.IDLE, PlayerState.CLOSE, PlayerState.DESTROY -> {
                    // Do nothing.
                }
                else -> {
                    startSessionConsumer(content)
                }
            }
        }
    }

    /**
     * A different content id stops the current consumer; the same id, or no earlier content, keeps
     * it.
     */
    private fun resetSessionConsumerIfRequired(content: Content) {
        if (this.content != null && this.content!!.id != content.id) {
            stopSessionConsumer()
        }
    }

    /**
     * The factory gets the application context along with the content.
     */
    private fun startSessionConsumer(content: Content) {
        if (config.playerListenerFactory != null) {
            sessionConsumer = config.playerListenerFactory?.createListener(context.applicationContext, content)
            setupRatingPrompt(sessionConsumer)
        }
    }

    /**
     * Only extended listeners offer features; the rating flow is collected in this view's scope on
     * the main thread, and non-null advisors are forwarded as player events.
     */
    private fun setupRatingPrompt(sessionConsumer: VideoPlayerListener?) {
        if (sessionConsumer !is ExtendedVideoPlayerListener) return

        val ratingPrompt = sessionConsumer.getFeature(RatingPromptFeature::class.java)
        launch {

            ratingPrompt
                ?.getRatingFlow()
                ?.collect { ratingAdvisor ->

                    if (ratingAdvisor != null) {
                        playerListener?.onEvent(ratingAdvisor)
                    }
                }
        }
    }

    /**
     * Safe to call repeatedly; with no consumer it only keeps the field null.
     */
    internal fun stopSessionConsumer() {
        sessionConsumer?.run {
            onDestroy()
        }
        sessionConsumer = null
    }

    /**
     * Returns null when the content has no licence URL, and prepare then uses DRM_UNSUPPORTED. DRM
     * content builds a playback-mode manager with its DRM token as the offline licence key set id;
     * other content forces the licence URL and adds a Bearer Authorization header when a licence
     * token exists.
     */
    private fun setupDrm(content: Content): DrmSessionManager? {
        return content.licenseUrl()?.let { uri ->
            if (content is DrmContent) {
                DefaultHttpDataSource.Factory()
                    .apply {
                        setUserAgent("TFKPlayer 3.2.6 -1")
                    }
                    .run {
                        DefaultDrmSessionManager.Builder()
                            .build(HttpMediaDrmCallback(uri, this))
                            .apply {
                                setMode(DefaultDrmSessionManager.MODE_PLAYBACK, content.drmToken())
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
                                content.licenseToken()?.let {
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
     * Maps TFK error codes to the companion constants, e.g. code 100 whose cause's cause is a
     * DrmSessionException gives 1005, while other code 100 errors and unlisted codes such as 101
     * give 1007. A null message is passed on as an empty string.
     */
    private fun handlePlayerError(tfkError: PlayerException) {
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
        playerListener?.onError(AppPlayerException.createPlayerError(playerErrorCode, tfkError.message ?: "", tfkError.cause))
    }

    /**
     * Error codes passed to the player listener through player.PlayerException.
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
