package nl.elletec.videoplayer.rallerio

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import nl.elletec.videoplayer.RtlPlayerError
import nl.elletec.videoplayer.VideoPlayer
import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.rallerio.config.Config
import nl.elletec.videoplayer.rallerio.config.ContentLoader
import nl.elletec.videoplayer.rallerio.internal.RalleRioVideoPlayerViewModel
import nl.elletec.videoplayer.rallerio.rating.ContentRating
import nl.elletec.videoplayer.rallerio.videoview.RalleRioVideoPlayerView

/**
 * Base [Fragment] container class for video playback.
 *
 *
 * User rtlUserId/token can be specified using [.setUserCredentials].
 *
 *
 * This class is initialized either directly (from your own fragment/view) or loaded from XML
 * (in which case [.onInflate] is called).
 *
 * XML example:
 * ```xml<androidx.fragment.app.FragmentContainerView android:name="com.example.RalleRioVideoPlayerFragment"
 * android:id="@+id/videoPlayerFragment" android:layout_width="match_parent" android:layout_height="wrap_content" />
 * ```
 *
 * When a saved state is available, [.start] will be called from
 * [.onViewCreated].
 *
 */
abstract class BaseRalleRioVideoPlayerFragment : Fragment() {

    private val viewModel by viewModels<RalleRioVideoPlayerViewModel>()
    private var theme = 0

    var fullScreenEnabled = false
        set(fullScreenEnabled) {
            // Assigning the current value does nothing, so the listener is only reconfigured on a
            // real change.
            if (field != fullScreenEnabled) {
                field = fullScreenEnabled
                // the view may not exist yet (e.g. when set from onInflate); onViewCreated applies it then
                if (::playerView.isInitialized) {
                    playerView.setupFullscreenCheckedListener(fullScreenEnabled)
                }
            }
        }

    /**
     * The video player view instance.
     */
    protected lateinit var playerView: RalleRioVideoPlayerView
        private set

    /**
     * Helper callback to make full screen mode work as expected when the system back button is
     * clicked.
     */
    private val fullscreenBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Disabled before leaving full screen so the next back press reaches the other
            // dispatcher callbacks instead of this one again.
            isEnabled = false
            onExitFullScreen()
        }
    }

    /**
     * Listener that enables custom TV controller navigation.
     */
    private val onKeyListener = View.OnKeyListener { view, keyCode, event ->
        var handled = handleSelectionBasedTvNavigation(view, event, keyCode)
        if (!handled) {
            // The core controls navigation runs only when the subclass hook returns false.
            handled = playerView.playerControlsContainer.handleCoreTvNavigation(event, keyCode)
        }
        handled
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // playback state is only saved for the exo player
        if (playerView.player.type == VideoPlayer.Type.EXO) {
            // Only an EXO player stores position, uuid and config here, so other player types are
            // not restarted automatically after recreation.
            outState.progress = playerView.player.position
            outState.uuid = viewModel.getUuid()
            outState.config = viewModel.getConfig()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        @LayoutRes val layoutId: Int = R.layout.fragment_rallerio_video_player
        val layoutInflater = getThemedInflater(inflater, container)

        val view = layoutInflater.inflate(layoutId, container, false)
        playerView = view.findViewById(R.id.player_view)
        // Binding to the view lifecycle ties the player to this view rather than to the fragment,
        // which outlives it.
        playerView.setLifecycleOwner(viewLifecycleOwner)
        playerView.setPlayerViewListener(object : RalleRioVideoPlayerView.PlayerViewListener {
            override fun onPlayerConfigured(
                content: VideoContent,
                config: Config
            ) {
                this@BaseRalleRioVideoPlayerFragment.onPlayerConfigured(
                    playerView.player,
                    content,
                    config
                )
            }

            override fun onEnterFullscreen() {
                this@BaseRalleRioVideoPlayerFragment.onEnterFullScreen()
            }

            override fun onExitFullscreen() {
                this@BaseRalleRioVideoPlayerFragment.onExitFullScreen()
            }
        })
        // override default behaviour when navigation button was clicked
        playerView.setNavigationOnClickListener { getLifecycleActivity()?.onBackPressedDispatcher?.onBackPressed() }

        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and a recreated view registers a fresh one.
        viewModel.result.observe(viewLifecycleOwner) {
            // Success starts playback with the credentials held by the view model at the moment
            // the result arrives.
            when (it) {
                is ContentLoader.Result.Success -> playerView.start(it, viewModel.userId, viewModel.token)
                is ContentLoader.Result.Unavailable -> {
                    RtlVideoPlayerLogger.error("Content is unavailable", null)
                    onContentUnavailable()
                }
                is ContentLoader.Result.IpRestricted -> {
                    RtlVideoPlayerLogger.error("Content is unavailable due to ip restriction", null)
                    onContentIpRestricted()
                }
                is ContentLoader.Result.Error -> {
                    RtlVideoPlayerLogger.error("Content failed to load", it.ex)
                    onContentLoadError(it.ex)
                }
            }
        }

        // leave full screen mode on back press
        getLifecycleActivity()?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            fullscreenBackPressedCallback
        )

        playerView.setPlayerListener(object : VideoPlayer.PlayerListener {
            override fun onError(error: RtlPlayerError) {
                RtlVideoPlayerLogger.error("Error playing video: ${error.code}: ${error.message}", error.cause)
                onPlayerError(error)
            }

            override fun onPlayoutEnded(videoContent: VideoContent?) {
                onPlayerAssetEnded(videoContent)
            }

            override fun onShowContentRating(rating: ContentRatingViewerAdvisor) {
                // The advisor must be a ContentRating; any other implementation makes this cast
                // throw ClassCastException.
                showRating(rating as ContentRating)
            }

        })

        return view
    }

    /**
     * Returns an inflater that uses the theme set with the `android:theme` attribute, or the
     * container's context when no theme is set.
     */
    private fun getThemedInflater(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutInflater {
        // An explicit android:theme wins over the container's context. With neither, the given
        // inflater is used unchanged.
        return if (theme != 0) {
            inflater.cloneInContext(ContextThemeWrapper(inflater.context, theme))
        } else if (container != null) {
            inflater.cloneInContext(container.context)
        } else inflater
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BaseRalleRioVideoPlayerFragment
        )
        // A resource id of 0 means no theme attribute, which getThemedInflater treats as unset.
        theme = typedArray.getResourceId(
            R.styleable.BaseRalleRioVideoPlayerFragment_android_theme,
            0
        )
        fullScreenEnabled = typedArray.getBoolean(
            R.styleable.BaseRalleRioVideoPlayerFragment_fullScreenEnabled,
            false
        )
        // The TypedArray must not be read after recycle, so every attribute is read above.
        typedArray.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies a value set before the view existed, because the setter skips the view while
        // playerView is uninitialized.
        playerView.setupFullscreenCheckedListener(fullScreenEnabled)

        // enable TV navigation on the player controls container
        playerView.playerControlsContainer.setupTvNavigation(onKeyListener)

        val uuid = savedInstanceState?.uuid
        val config = savedInstanceState?.config
        val progress = savedInstanceState?.progress

        // Restarts only when both uuid and config were saved. A missing progress key already reads
        // as 0 through the Bundle accessor; the fallback covers a null bundle.
        if (uuid != null && config != null) {
            start(uuid, config, progress ?: 0L)
        }
    }

    /**
     * Open and display a content rating dialog to the user.
     */
    protected open fun showRating(contentRating: ContentRating) {
        playerView.showRating(contentRating)
    }

    /**
     * Called when content fails to load because of an IP restriction.
     */
    protected open fun onContentIpRestricted() {
        playerView.showContentError(R.string.rtl_video_player_error_ip_restricted)
    }

    /**
     * Called when content is unavailable.
     */
    protected open fun onContentUnavailable() {
        playerView.showContentError(R.string.rtl_video_player_error_unavailable)
    }

    /**
     * Called when the full screen mode is enabled (videoplayer is maximized into the screen).
     */
    protected open fun onEnterFullScreen() {
        fullscreenBackPressedCallback.isEnabled = true
        // Sensor landscape lets the device rotate between both landscape orientations while in
        // full screen.
        getLifecycleActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Called when the full screen mode is left (player goes back to a normal mode).
     */
    protected open fun onExitFullScreen() {
        fullscreenBackPressedCallback.isEnabled = false
        // Leaving full screen always locks portrait, whatever orientation was in effect before
        // entering.
        getLifecycleActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Main method for starting video content playback.
     *
     *
     * Loads the content with the given uuid, using the provided [Config] updated with the
     * player's type and version.
     *
     *
     * Content is played with the user rtlUserId/token, which can be set using [.setUserCredentials].
     *
     * @param contentUuid user defined [VideoContent] uuid identifier
     * @param config      player configuration
     * @param position    playback position from which player will start
     */
    @JvmOverloads
    open fun start(contentUuid: String, config: Config, position: Long = 0) {
        val type = playerView.player.type
        // The config sent to the loader carries this player's type and version, not the caller's
        // config unchanged.
        viewModel.load(contentUuid, viewModel.updateConfigWithPlayerInfo(type, playerView.player.version, config), position)
    }

    /**
     * Sets the user credentials used for playback.
     *
     * @param rtlUserId id of the user
     * @param token token of the user
     */
    protected fun setUserCredentials(rtlUserId: String, token: String) {
        viewModel.setUserCredentials(rtlUserId, token)
    }

    /**
     * Use for handling any custom selection based (D-pad) navigation. Return true when the key
     * event was handled.
     */
    protected open fun handleSelectionBasedTvNavigation(v: View?, event: KeyEvent?, keyCode: Int) =
        false

    /**
     * If content fails to load for whatever reason, you can display the error dialog, and/or
     * navigate the previous screen
     */
    protected abstract fun onContentLoadError(ex: Exception)

    /**
     * Called when playback of content has ended.
     */
    protected open fun onPlayerAssetEnded(content: VideoContent?) {

    }

    /**
     * Called when configuration is ready.
     */
    protected open fun onPlayerConfigured(
        rtlVideoPlayer: VideoPlayer,
        content: VideoContent,
        config: Config
    ) {

    }

    /**
     * Various RTL Player errors can be shown to the user.
     */
    protected abstract fun onPlayerError(error: RtlPlayerError)
}

/**
 * Bundle keys shared by the save path and the restore path; changing one breaks restoring saved
 * state.
 */
private const val PROGRESS = "progress"
private const val UUID = "uuid"
private const val CONFIG = "config"

/**
 * Reads as 0 when the key is absent.
 */
private var Bundle.progress: Long
    get() = getLong(PROGRESS, 0)
    set(value) = putLong(PROGRESS, value)

private var Bundle.uuid: String?
    get() = getString(UUID, null)
    set(value) = putString(UUID, value)

/**
 * The config is stored as a Parcelable, so Config must stay Parcelable for state saving to work.
 */
private var Bundle.config: Config?
    get() = getParcelable<Config>(CONFIG)
    set(value) = putParcelable(CONFIG, value)
