/*
 * A FrameLayout that inflates a styled layout holding a controller and a Bitmovin-backed player,
 * and exposes both through the VideoPlayer interface. prepare stores the content, builds player
 * settings from that content and from config, hands them to the player and asks the controller to
 * pick an active player. The player's state, progress and error callbacks are forwarded to a
 * per-content session listener. That listener is created from config.playerListenerFactory once
 * local playback leaves the idle states, and it is dropped on end, destroy, a change of content,
 * casting or stop. Lifecycle callbacks pause and remember playback and release the players, and a
 * main-thread coroutine scope forwards rating prompt events to playerListener.
 */
package nl.elletec.videoplayer

import ads.AdInfo
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer
import com.valraro.tfkplayer.bitmovin.TFKBitmovinSettings
import com.valraro.tfkplayer.common.BasePlayer
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerHelper
import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.common.TFKBaseController
import configuration.PlayerConfig
import consumer.ExtendedVideoPlayerListener
import consumer.RatingPromptFeature
import consumer.VideoPlayerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger
import media.Content
import media.Content2
import media.ContentWithFileUri
import media.ContentWithUri
import media.DrmContent
import media.TitledContent
import player.AnalyticsHandler
import player.ContentTypeListener
import player.PlaybackType
import player.Player2
import player.Attrs
import player.DefaultAnalyticsHandler
import player.DefaultStyles
import player.Layouts
import player.PlayerException as AppPlayerException
import player.PlayerIds
import player.SourceListener
import player.Styles
import player.VideoPlayer
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

/**
 * [VideoPlayer] backed by a [TFKBitmovinPlayer] that is driven through a [TFKBaseController].
 */
@SuppressLint("CustomViewStyleable")
class BitmovinVideoPlayer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, VideoPlayer {

    /**
     * Receives errors, source-loaded notifications and rating events; stays null until
     * setPlayerListener is called, so those calls are skipped until then.
     */
    private var playerListener: Player2.PlayerListener? = null
    /**
     * Listener for the current content. While it is non-null, handleStateChange will not create
     * another one; destroySession clears it.
     */
    private var session: VideoPlayerListener? = null
    /**
     * The bitrate last requested through setBitRate. The next prepare passes it as startBitrate,
     * and getCurrentBitrate reports -1 while it is null.
     */
    private var bitRate: Int? = null
    /**
     * Kept so that observeMuteState can apply it again each time the state becomes PLAY.
     */
    private var muted: Boolean = false
    private var currentContent: Content2? = null
    /**
     * Written by pauseAndRemember and read by onStart to decide whether to resume.
     */
    private var wasPlaying: Boolean = false
    /**
     * Runs on the main thread. SupervisorJob keeps a failing rating collection from cancelling the
     * others, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    override var config: PlayerConfig = PlayerConfig(locale = Locale("nl"), autoPlay = true)
    override val type: Player2.PlayerType = Player2.PlayerType.BITMOVIN
    override val version: String = "3.0.0"

    /**
     * Views are looked up lazily, they only exist once the layout has been inflated in the init block.
     */
    override val controller: TFKBaseController by lazy { findViewById(PlayerIds.PLAYER_CONTROLLER) }
    val player: TFKBitmovinPlayer by lazy { findViewById(PlayerIds.PLAYER_BITMOVIN) }

    /**
     * Snapshots of the container's constraints taken in init. stop applies the shown set and
     * release applies the hidden set.
     */
    private var shownConstraints = ConstraintSet()
    private var hiddenConstraints = ConstraintSet()
    /**
     * Copy-on-write sets can be iterated while listeners are being added, and they ignore
     * duplicate listeners.
     */
    private var listeners = CopyOnWriteArraySet<SourceListener>()
    private val contentTypeListeners = CopyOnWriteArraySet<ContentTypeListener>()
    private var playbackType: PlaybackType? = null
    private val analyticsHandler: AnalyticsHandler = DefaultAnalyticsHandler()
    private val job = SupervisorJob()
    private val playerContainer: ConstraintLayout by lazy { findViewById(PlayerIds.PLAYER_CONTAINER) }
    /**
     * True only when a Bitmovin player exists and is not casting. A null player counts as not
     * local.
     */
    private val playingLocally
        get() = player.bitmovinPlayer?.isCasting == false

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            Styles.VIDEO_PLAYER,
            Attrs.VIDEO_PLAYER_STYLE,
            DefaultStyles.VIDEO_PLAYER
        )
        // The layout comes from the style attribute, with Layouts.VIDEO_PLAYER as the default.
        // Inflation has to come first, because every lazy view property resolves through
        // findViewById.
        View.inflate(context, array.getResourceId(Styles.VIDEO_PLAYER_LAYOUT, Layouts.VIDEO_PLAYER), this)
        array.recycle()
        // Uses the lazy controller, which resolves only because the layout was inflated just
        // above.
        observeMuteState()
        val layout = findViewById<ConstraintLayout>(PlayerIds.PLAYER_CONTAINER)
        setupListeners()
        // Both sets start from the same layout. The hidden set then differs only in the
        // controller's height constraint.
        shownConstraints.clone(layout)
        hiddenConstraints.clone(layout)
        hiddenConstraints.constrainHeight(PlayerIds.PLAYER_CONTROLLER, -1)
    }

    private fun handleStateChange(content: Content, state: PlayerState) {
        // A session is created only for local playback, only when none exists yet, and only when a
        // factory is configured.
        if (!playingLocally || session != null || config.playerListenerFactory == null)
            return
        when (state) {
            // These states never start a session; every other state creates one for the content.
            PlayerState.IDLE, PlayerState.CLOSE, PlayerState.DESTROY -> return
            else -> startSessionConsumer(content)
        }
    }

    private fun handlePlayerError(exception: PlayerException) {
        // An access-denied cause is reported with the DrmKeyExpired code instead of the
        // exception's own code.
        val isDeniedAccessError = isAccessDenied(exception.cause)
        val errorCode = if (isDeniedAccessError) SourceErrorCode.DrmKeyExpired.value else exception.code
        Logger.error("VideoPlayer#handlePlayerError(BIT): ${exception.code}. Cause: ${exception.cause}")
        playerListener?.onError(
            AppPlayerException.createPlayerError(
                errorCode,
                exception.message ?: "",
                exception.cause
            )
        )
    }

    private fun releaseIfChanged(content: Content) {
        // Does nothing on the first prepare or when the content id stays the same, so the session
        // survives re-preparing the same content.
        if (currentContent != null && currentContent?.id != content.id) {
            destroySession()
        }
    }

    private fun setupListeners() {
        // Player logging is attached only at the most verbose log level.
        if (Logger.level >= Logger.Level.ALL) {
            PlayerHelper.attachLoggers(controller)
        }
        // When the controller switches to a player that is not Bitmovin, the session ends, that
        // player is reset and the current content is prepared again at that player's position. The
        // position is -1 when its progress is unknown.
        controller.observeActive { tfkPlayer, active ->
            if (active && tfkPlayer !is TFKBitmovinPlayer) {
                destroySession()
                tfkPlayer.reset()
                currentContent?.let { prepare(it, tfkPlayer.progress?.position ?: -1L) }
            }
        }

        player.progressListeners.add { progress ->
            if (progress.duration >= 0) {
                session?.onProgress(
                    progress.copy(position = progress.position.coerceAtLeast(0L))
                )
            }
        }
        player.errorListeners.add { error ->
            session?.onError(error)
        }
        player.stateListeners.add { state ->
            currentContent?.let { handleStateChange(it, state) }
                ?: Logger.logException("Content is null!", RuntimeException().fillInStackTrace())
            when (state) {
                PlayerState.DESTROY -> {
                    session?.onState(state)
                    destroySession()
                }
                PlayerState.END -> {
                    session?.onEnd()
                    // The session is dropped after onEnd, and then playerListener gets the current
                    // content, which may be null.
                    destroySession()
                    playerListener?.onSourceLoaded(currentContent)
                }
                PlayerState.AD_START, PlayerState.AD_PLAY,
                PlayerState.AD_PAUSE, PlayerState.AD_END -> {
                    // Falls back to an empty AdInfo when the player has none.
                    session?.onAd(state, player.adInfo ?: AdInfo(emptyList(), null))
                    session?.onState(state)
                }
                PlayerState.START -> {
                    session?.onState(state)
                    // The content's kind and length are known once it starts.
                    currentContent?.let { content ->
                        contentTypeListeners.forEach { it.onContentType(content, duration) }
                    }
                }
                else -> session?.onState(state)
            }
        }
        // Controller errors are converted into app-level player errors by handlePlayerError.
        controller.observeError { _, tfkError ->
            handlePlayerError(tfkError)
        }
        controller.addAnalyticsListener { _, _ ->
            tfkAnalyticsListener
        }
    }

    private suspend fun setupRatingPrompt(listener: VideoPlayerListener?) {
        // Only extended listeners can provide the rating feature. The collection suspends until
        // the flow completes or the scope is cancelled.
        if (listener !is ExtendedVideoPlayerListener) return
        val feature = listener.getFeature(RatingPromptFeature::class.java)
        val flow = feature?.getRatingFlow() ?: return
        flow.collect { event ->
            if (event != null) {
                playerListener?.onEvent(event)
            }
        }
    }

    private fun startSessionConsumer(content: Content) {
        val factory = config.playerListenerFactory ?: return
        val newSession = factory.createListener(context.applicationContext, content)
        session = newSession
        // ATOMIC start means the coroutine cannot be cancelled before its body begins running.
        scope.launch(start = CoroutineStart.ATOMIC) {
            setupRatingPrompt(session)
        }
    }

    private fun pauseAndRemember() {
        if (playingLocally) {
            // Playback state is recorded before pausing, because after pause it would always read
            // as not playing.
            wasPlaying = player.state.isPlaying
            pause()
        }
    }

    override fun prepare(content: Content2, position: Long) {
        // A change of content id ends the existing session before the new content replaces
        // currentContent.
        releaseIfChanged(content)
        if (currentContent != null && currentContent?.id != content.id) {
            destroySession()
        }
        currentContent = content
        val settings = with(content) {
            TFKBitmovinSettings(
                title = if (this is TitledContent) title else id,
                id = id,
                url = url,
                licenseUrl = licenseUrl() ?: "",
                licenseToken = licenseToken() ?: "",
                adUrl = adUrl(),
                subtitleUrl = (this as? ContentWithFileUri)?.fileUri()?.toString(),
                startBitrate = bitRate,
                userLocale = config.locale,
                imaDebugMode = config.imaDebugMode,
                customCastData = config.customCastData,
                bifUrl = (this as? ContentWithUri)?.uri()?.toString(),
                cacheUri = (this as? DrmContent)?.cacheUri(),
                drmToken = (this as? DrmContent)?.drmToken(),
                positionMs = position
            )
        }
        // A player that is not idle is released before the new settings are applied.
        if (player.state != PlayerState.IDLE) controller.releasePlayers()

        player.settings = settings
        listeners.forEach { it.onPrepare(content, position) }
        // Choosing the active player can trigger the observeActive handler set up in
        // setupListeners.
        controller.selectActivePlayer()
        // While casting, no local session is kept.
        if (!playingLocally) {
            destroySession()
        }
    }

    override fun addSourceListener(listener: SourceListener) {
        listeners.add(listener)
    }

    override fun setPlayerListener(listener: Player2.PlayerListener) {
        playerListener = listener
    }

    override fun type(listener: ContentTypeListener) {
        contentTypeListeners.add(listener)
    }

    /** The kind of playback the screen announces (VOD or live); the player itself reads it from the content. */
    override fun setType(type: PlaybackType) {
        playbackType = type
    }

    override fun onDestroy(owner: LifecycleOwner) {
        controller.releaseAllPlayers()
        job.cancel()
        scope.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        // On API 23 and lower, playback pauses in onPause; from API 24 it pauses in onStop
        // instead, so each version pauses exactly once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            pauseAndRemember()
        }
        // The session is paused on every API level.
        session?.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        session?.onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Playback resumes only if it was playing when it was last paused through
        // pauseAndRemember.
        if (wasPlaying)
            controller.playOrSelectPlayer()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pauseAndRemember()
        }
        // The session is dropped on every stop, and the next state change after restart creates a
        // new one.
        destroySession()
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        player.setMuted(muted)
    }

    override fun seek(position: Long) {
        controller.player?.seekTo(position)
        // The session is told about the seek only for local playback.
        if (playingLocally) session?.seekTo(position)
    }

    override fun setBitRate(qualityBitrate: Int) {
        bitRate = qualityBitrate
        player.setBitRate(qualityBitrate)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        player.setLifecycleOwner(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Re-applies the mute state each time playback starts.
     */
    private fun observeMuteState() {
        controller.observeState { _, state ->
            if (state == PlayerState.PLAY) {
                setMuted(muted)
            }
        }
    }

    private fun destroySession() {
        session?.onDestroy()
        session = null
    }

    override fun release() {
        // Applies the hidden constraint set, which changes only the controller's height.
        hiddenConstraints.applyTo(playerContainer)
    }

    override fun setPosition(position: Long) {
        seek(position)
    }

    override fun isLoaded(): Boolean {
        // Reports whether the player is currently playing an ad.
        return player.playingAd
    }

    override fun stop() {
        shownConstraints.applyTo(playerContainer)
    }

    override fun getAdInfo(): AdInfo? = player.adInfo

    override fun getCurrentBitrate(): Int = bitRate ?: -1

    override val duration: Long
        get() = controller.player?.progress?.duration ?: 0

    override val genericPlayer: BasePlayer<*>
        get() = player

    override val position: Long
        get() = controller.player?.progress?.position ?: 0

    override val progress: PlaybackProgress?
        get() = player.progress

    /**
     * The getter always returns null and the setter discards its value, so the analytics callback
     * registered in setupListeners returns null.
     */
    var tfkAnalyticsListener: TfkAnalyticsListener?
        get() = null
        set(value) {}

    override fun pause() {
        controller.player?.pause()
    }

    override fun play() {
        controller.playOrSelectPlayer()
    }

    companion object
}
