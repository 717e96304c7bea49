/*
 * A FrameLayout that inflates its own layout, builds either a Bitmovin or an Rtl player view
 * chosen by a styled attribute, and places it inside the controls container so it fills it. Two
 * toolbars share one navigation callback: showRating swaps in the rating toolbar, and a
 * main-looper Handler swaps it back after a delay. start must come after construction; it
 * configures the player from a successful content load, registers IMA friendly obstructions,
 * notifies playerViewListener, and only then begins playback.
 */
package nl.elletec.videoplayer.rallerio.videoview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.LifecycleOwner
import com.valraro.tfkplayer.exo.ima.FriendlyObstruction
import nl.elletec.videoplayer.BitmovinVideoPlayer
import nl.elletec.videoplayer.RtlVideoPlayer
import nl.elletec.videoplayer.VideoPlayer
import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.rallerio.R
import nl.elletec.videoplayer.rallerio.config.Config
import nl.elletec.videoplayer.rallerio.config.ContentLoader
import nl.elletec.videoplayer.rallerio.config.PlayerConfigurationUtil
import nl.elletec.videoplayer.rallerio.rating.ContentRatingMapping
import nl.elletec.videoplayer.ui.PlayerControlsConstraintLayout
import nl.elletec.videoplayer.ui.VideoProgressControlsView

/**
 * Delay in milliseconds passed to postDelayed, so the rating toolbar stays up for 5 seconds.
 */
private const val REMOVE_RATING_TOOLBAR = 5000L

/**
 * View component capable of playing RTL content.
 */
class RalleRioVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every callback uses a safe call, so while this is null the configured and fullscreen events
     * are dropped.
     */
    var playerViewListener: PlayerViewListener? = null

    /**
     * Bound to the main looper, so the delayed toolbar swap runs on the UI thread.
     */
    private val removeRatingHandler = Handler(Looper.getMainLooper())
    /**
     * Defaults to a no-op; both toolbars call whichever function is assigned at click time.
     */
    var navigationOnClickListener: (View) -> Unit = {}

    private lateinit var playerControls: VideoProgressControlsView

    lateinit var playerControlsContainer: PlayerControlsConstraintLayout
        private set

    lateinit var player: VideoPlayer
        private set

    lateinit var toolbar: Toolbar
        private set

    lateinit var ratingToolbar: Toolbar
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.rallerio_video_player_view, this, true)

        // Reads attributes with the rtlVideoPlayerStyle theme attribute and Widget_RtlVideoPlayer
        // as fallbacks.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RtlVideoPlayer,
            R.attr.rtlVideoPlayerStyle,
            R.style.Widget_RtlVideoPlayer
        )

        // When the attribute is absent the EXO value is used; any value other than BITMOVIN ends
        // up as an RtlVideoPlayer.
        val playerType = typedArray.getInt(R.styleable.RtlVideoPlayer_playerType, VideoPlayer.Type.EXO.playerType)
        playerControls = findViewById(R.id.rtl_xl_player_progress_view)
        playerControlsContainer = findViewById(R.id.player_controls_container)
        // playerControlsContainer must already be assigned here, because initializePlayer clones
        // its constraints and adds the player to it.
        player = initializePlayer(playerType, context, attrs, defStyleAttr)

        // The current listener is looked up on each click, so later assignments take effect
        toolbar = findViewById(R.id.rtl_xl_player_toolbar)
        toolbar.setNavigationOnClickListener { navigationOnClickListener(it) }

        ratingToolbar = findViewById(R.id.rtl_xl_player_rating_toolbar)
        ratingToolbar.setNavigationOnClickListener { navigationOnClickListener(it) }

        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    private fun initializePlayer(
        playerType: Int,
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): VideoPlayer {
        // Clones the container's current constraints and then pins the player id to all four
        // parent edges, so the player fills the container.
        val constraintSet = ConstraintSet()
        constraintSet.clone(playerControlsContainer)
        constraintSet.connect(R.id.rtl_video_player_xl_player, TOP, PARENT_ID, TOP)
        constraintSet.connect(R.id.rtl_video_player_xl_player, BOTTOM, PARENT_ID, BOTTOM)
        constraintSet.connect(R.id.rtl_video_player_xl_player, START, PARENT_ID, START)
        constraintSet.connect(R.id.rtl_video_player_xl_player, END, PARENT_ID, END)
        val player = if (playerType == VideoPlayer.Type.BITMOVIN.playerType) {
            BitmovinVideoPlayer(context, attrs, defStyleAttr).also {
                it.id = R.id.rtl_video_player_xl_player

                // Index 0 puts the player first among the children, so the views added by the
                // layout draw on top of it.
                playerControlsContainer.addView(it, 0, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
        } else {
            RtlVideoPlayer(context, attrs, defStyleAttr).also {
                it.id = R.id.rtl_video_player_xl_player
                playerControlsContainer.addView(it, 0, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
        }
        // Applied after addView, since a ConstraintSet affects children by id and the player must
        // already be a child.
        constraintSet.applyTo(playerControlsContainer)
        return player
    }

    /**
     * Hides the normal toolbar and shows the rating text; each call posts its own restore, which
     * runs REMOVE_RATING_TOOLBAR ms later.
     */
    fun showRating(contentRating: ContentRatingViewerAdvisor) {
        toolbar.visibility = GONE
        ratingToolbar.visibility = VISIBLE
        ratingToolbar.title = ContentRatingMapping.getContentRatingSpannable(contentRating)
        removeRatingHandler.postDelayed({ removeRatingToolbar() }, REMOVE_RATING_TOOLBAR)
    }

    private fun removeRatingToolbar() {
        toolbar.visibility = VISIBLE
        ratingToolbar.visibility = GONE
    }

    /**
     * Order matters: the player is configured and its obstructions are set before the listener
     * hears about it, and playback starts last.
     */
    fun start(result: ContentLoader.Result.Success, userId: String? = null, token: String? = null) {
        PlayerConfigurationUtil.configure(player, result.config, result.contentRating, userId, token)

        configureImaFriendlyObstructions(player)

        playerViewListener?.onPlayerConfigured(result.content, result.config)
        player.start(result.content, result.position)
    }

    /**
     * Marks the whole controls container as NOT_VISIBLE and the inner controls layout as
     * VIDEO_CONTROLS; if that inner view is not found, the list holds only the container.
     */
    private fun configureImaFriendlyObstructions(player: VideoPlayer) {
        val friendsNotVisible = mutableListOf<FriendlyObstruction>()
        friendsNotVisible.add(FriendlyObstruction(playerControlsContainer, FriendlyObstruction.Purpose.NOT_VISIBLE))

        val playerControlsLayout = playerControlsContainer.findViewById<ViewGroup>(
            R.id.rtl_video_player_controls
        )

        playerControlsLayout?.let {
            friendsNotVisible.add(FriendlyObstruction(
                it,
                FriendlyObstruction.Purpose.VIDEO_CONTROLS
            ))
        }

        // copy keeps the other config fields and replaces only the obstruction list.
        player.config = player.config.copy(
            list = friendsNotVisible
        )
    }

    /**
     * Sets the [LifecycleOwner] for the player, used to relay the lifecycle from the containing view (Fragment).
     */
    fun setLifecycleOwner(viewLifecycleOwner: LifecycleOwner) {
        player.setLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * Sets a [VideoPlayer.PlayerListener]
     *
     * @param playerListener The [VideoPlayer.PlayerListener] instance.
     */
    fun setPlayerListener(playerListener: VideoPlayer.PlayerListener) {
        player.setPlayerListener(playerListener)
    }

    /**
     * Sets or clears the fullscreen checked listener of the player controls.
     *
     * @param enabled Whether to enable or disable the fullscreen checked listener
     */
    fun setupFullscreenCheckedListener(enabled: Boolean) {
        // A checked state of true maps to onEnterFullscreen and false to onExitFullscreen;
        // disabling passes null to clear the listener.
        if (enabled) {
            playerControls.setOnFullscreenCheckedListener(
                CompoundButton.OnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    if (isChecked) {
                        playerViewListener?.onEnterFullscreen()
                    } else {
                        playerViewListener?.onExitFullscreen()
                    }
                }
            )
        } else {
            playerControls.setOnFullscreenCheckedListener(null)
        }
    }

    fun showContentError(messageRes: Int) {
        // Both lookups are null-safe, so a layout without the progress or unavailable views is
        // skipped silently.
        findViewById<View>(R.id.rtl_xl_video_player_progress)?.visibility = GONE
        findViewById<TextView>(R.id.rtl_xl_video_player_unavailable)?.apply {
            // messageRes is used as a string resource id.
            setText(messageRes)
            visibility = VISIBLE
        }
    }

    /**
     * Implemented by the host to learn when configuration is done and when fullscreen is toggled.
     */
    interface PlayerViewListener {
        fun onPlayerConfigured(content: VideoContent, config: Config)
        fun onEnterFullscreen()
        fun onExitFullscreen()
    }
}
