/*
 * Embeds an RtlVideoPlayerView in a fragment and links its fullscreen, picture-in-picture and back
 * controls to the activity's orientation and back handling. Playback is driven by a
 * ContentViewModel: loadContent starts a load, and the loadState observer set up in onCreateView
 * either configures and plays the content or shows a message. playerView is assigned in
 * onCreateView, so every method that touches it, including the public setters, works only once the
 * view exists. XML attributes read in onInflate feed the theme and the initial flags, and
 * onSaveInstanceState stores position, UUID and config, which onViewCreated reads back to reload.
 */
package player.fragment

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import content.Content2
import content.ContentWithRating
import content.Rating
import app.content.ContentLoader
import app.content.PlayerConfig2
import app.content.configurePlayer
import logging.Logger2
import app.player.Coordinates
import app.player.PlayerController
import app.player.isTelevision
import nl.elletec.rtlnieuws.R
import nl.elletec.videoplayer.rallerio.model.internal.ContentRating
import nl.elletec.videoplayer.ui.RtlVideoPlayerView
import player.Player2
import player.PlayerException
import viewmodel.ContentViewModel

/**
 * Subclasses must supply onPlayerError and showLoadError, and can hook into loading through
 * onContentPrepared and onContentLoaded.
 */
abstract class BaseRtlVideoPlayerFragment : Fragment(), PlayerController {
    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes such as
     * the rotations that lockLandscape and lockPortrait trigger.
     */
    private val viewModel: ContentViewModel by viewModels()

    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException, and that
     * includes onHiddenChanged and onSaveInstanceState.
     */
    protected lateinit var playerView: RtlVideoPlayerView

    /**
     * Zero means no theme override; only onInflate sets a nonzero value.
     */
    private var themeResId: Int = 0
    private var fullscreenEnabled: Boolean = false
    private var pipEnabled: Boolean = false

    // Leaves fullscreen when back is pressed while the player is in landscape.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // The callback disables itself first, so the next back press falls through to the
        // activity's normal back handling.
        override fun handleOnBackPressed() {
            isEnabled = false
            lockPortrait()
        }
    }

    /**
     * Precedence: an explicit theme wins, then the container's context, then the inflater
     * unchanged. For example, with themeResId 0 and a non-null container, the container's context
     * is used.
     */
    open fun cloneThemedInflater(inflater: LayoutInflater, container: ViewGroup?): LayoutInflater {
        return when {
            themeResId != 0 -> {
                val contextThemeWrapper = ContextThemeWrapper(inflater.context, themeResId)
                inflater.cloneInContext(contextThemeWrapper)
            }
            container != null -> inflater.cloneInContext(container.context)
            else -> inflater
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    protected open fun lockLandscape() {
        // While the player is in landscape, the back dispatcher routes back presses to this
        // callback instead of the activity.
        backPressedCallback.isEnabled = true
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    protected open fun enterPictureInPicture() {
        // PictureInPictureParams and the params overload only exist from API 26, so older devices
        // do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    protected open fun lockPortrait() {
        backPressedCallback.isEnabled = false
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The setter does nothing when the value is unchanged, so the listener is not set up again;
     * this needs playerView to be initialised already.
     */
    fun setFullscreenEnabled(enabled: Boolean) {
        if (fullscreenEnabled != enabled) {
            fullscreenEnabled = enabled
            playerView.setupFullscreenCheckedListener(enabled)
        }
    }

    fun setPipEnabled(enabled: Boolean) {
        if (pipEnabled != enabled) {
            pipEnabled = enabled
            playerView.setupPipCheckedListener(enabled)
        }
    }

    protected open fun applyContentRating(contentRating: ContentRating) {
        playerView.showRating(contentRating)
    }

    /**
     * Tags the config with the current player's type and version before the view model loads, and
     * starts at 0 unless a position is given.
     */
    open fun loadContent(contentUuid: String, config: PlayerConfig2, startPosition: Long = 0L) =
        viewModel.load(
            contentUuid,
            viewModel.withPlayerInfo(
                playerType = playerView.player.type,
                playerVersion = playerView.player.version,
                config
            ),
            startPosition
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = cloneThemedInflater(inflater, container).inflate(R.layout.fragment_nl_rtlplay_rtl_video_player, container, false)
        val playerView = view.requireViewById<RtlVideoPlayerView>(R.id.player_view)
        this.playerView = playerView

        playerView.setLifecycleOwner(viewLifecycleOwner)
        playerView.playerViewListener = (object : RtlVideoPlayerView.PlayerViewListener {
            override fun onFullscreenEnter() {
                lockLandscape()
            }

            override fun onFullscreenExit() {
                lockPortrait()
            }

            override fun onPipRequested() {
                // The same API check is repeated inside enterPictureInPicture, so overrides that
                // drop it stay guarded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPicture()
                }
            }
        })
        // Navigation goes through the dispatcher, so an enabled backPressedCallback leaves
        // fullscreen before the screen itself is left.
        playerView.navigationOnClickListener = {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }

        // The observer is bound to the view lifecycle, so it stops with the view and is registered
        // again when the view is recreated.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ContentLoader.LoadState.Success -> {
                    val player = playerView.player
                    val config = state.config
                    // The cast assumes every successful load yields a ContentWithRating; any other
                    // type throws ClassCastException here.
                    val content = state.content as ContentWithRating
                    val userId = viewModel.userId()
                    val userToken = viewModel.userToken()
                    val advertisingId = viewModel.advertisingId()
                    val vsid = viewModel.sessionId()
                    // The order matters: the player is configured first, the subclass hook runs
                    // next, and only then does playback start at state.position.
                    configurePlayer(
                        player,
                        config,
                        content,
                        userId,
                        userToken,
                        advertisingId,
                        vsid,
                        null
                    )
                    onContentPrepared(playerView.player, state.content, config)
                    playerView.playContent(state.content, state.position)
                }
                is ContentLoader.LoadState.NotFound -> {
                    Logger2.i("Content is unavailable", null)
                    playerView.showMessageResource(R.string.rtl_xl_content_not_available_message)
                }
                is ContentLoader.LoadState.Blocked -> {
                    Logger2.i("Content is unavailable due to ip restriction", null)
                    playerView.showMessageResource(R.string.rtl_xl_content_streaming_not_allowed)
                }
                is ContentLoader.LoadState.FailedToLoad -> {
                    Logger2.i("Content Failed to load", null)
                    // The loader's error text is inserted into the formatted resource string.
                    playerView.showMessage(getString(R.string.rtl_videoplayer_content_load_fail, state.error))
                }
                is ContentLoader.LoadState.Error -> {
                    Logger2.i("Content failed to load", state.ex)
                    showLoadError(state.ex)
                }
            }
        }

        // Registered with the view lifecycle owner, so it is removed automatically when the view
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        playerView.setPlayerListener(object : Player2.PlayerListener {
            override fun onError(error: PlayerException) {
                // A DRM key error the view model can resume from reloads at the current position,
                // or at 0 when progress is null, instead of reporting an error.
                if (error.isDrmKeyError() && viewModel.canResume()) {
                    viewModel.resumeAt(playerView.player.progress?.position ?: 0L)
                } else {
                    Logger2.i("Error playing video: ${error.code}: ${error.message}", error.cause)
                    onPlayerError(error)
                }
            }

            override fun onEvent(rating: Rating) {
                // Posting to the main looper makes sure applyContentRating touches the view on the
                // main thread, whatever thread delivers the event.
                Handler(Looper.getMainLooper())
                    .post { applyContentRating(rating as ContentRating) }
            }

            override fun onSourceLoaded(content: Content2?) {
                onContentLoaded(content)
            }
        })

        return view
    }

    /**
     * This player has no coordinate tracking, so no position is ever reported.
     */
    override fun getCurrentPosition(): Coordinates? = null

    /**
     * Every candidate position is rejected.
     */
    override fun isPositionValid(newPoint: Coordinates): Boolean = false

    protected abstract fun onPlayerError(error: PlayerException)

    protected open fun onContentLoaded(content: Content2?) {
    }

    protected open fun onContentPrepared(rtlVideoPlayer: Player2, content: Content2, config: PlayerConfig2) {
    }

    protected abstract fun showLoadError(exception: Exception)

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        // The TypedArray must be recycled after reading; all values default to off when an
        // attribute is absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RalleRioVideoPlayerFragment)
        themeResId = a.getResourceId(R.styleable.RalleRioVideoPlayerFragment_rtlPlayerTheme, 0)
        fullscreenEnabled = a.getBoolean(R.styleable.RalleRioVideoPlayerFragment_rtlFullscreenEnabled, false)
        pipEnabled = a.getBoolean(R.styleable.RalleRioVideoPlayerFragment_rtlPipEnabled, false)
        a.recycle()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Controls are hidden while the fragment is hidden and shown again when it becomes
        // visible.
        if (hidden) {
            playerView.playerControlsContainer.hideControls()
        } else {
            playerView.playerControlsContainer.showControls()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These three values are what onViewCreated needs to resume the same content after
        // recreation.
        PlayerStateBundle.savePosition(outState, playerView.player.position)
        PlayerStateBundle.saveContentUuid(outState, viewModel.contentUuid())
        PlayerStateBundle.saveConfig(outState, viewModel.currentConfig())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the flags that onInflate or the setters left in the fields, because the
        // listeners could not be set up before the view existed.
        playerView.setupFullscreenCheckedListener(fullscreenEnabled)
        playerView.setupPipCheckedListener(pipEnabled)
        playerView.setupSeekBarListener()

        val context: Context = view.context
        if (context.isTelevision()) {
            // On a television context, TV navigation is set up on the controls container with this
            // fragment passed as extra player controls.
            playerView.playerControlsContainer.setupTvNavigation(extraPlayerControls = this)
        }

        val contentUuid = savedInstanceState?.let { PlayerStateBundle.restoreContentUuid(it) }
        val config = savedInstanceState?.let { PlayerStateBundle.restoreConfig(it) }
        val position = savedInstanceState?.let { PlayerStateBundle.restorePosition(it) }

        // On a first creation savedInstanceState is null, so nothing loads and the host must call
        // loadContent; a missing position resumes at 0.
        if (contentUuid != null && config != null) {
            loadContent(contentUuid, config, startPosition = position ?: 0L)
        }
    }
}
