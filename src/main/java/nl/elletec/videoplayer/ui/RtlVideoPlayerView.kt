/*
 * Builds a composite video player view: it inflates a fixed layout, reads styled attributes to
 * pick a player implementation, and inserts that player into the controls container at child index
 * 0. The init order matters, because the controls and the container are looked up before the
 * optional seek overlay and the player are added into them. After construction, callers wire the
 * lifecycle, the player listener, the fullscreen and PiP toggles and the seek bar. They then call
 * playContent, which sets which views to hide, clears any message and prepares the content. Both
 * toolbars send navigation clicks to one replaceable lambda. showRating swaps the toolbars for
 * five seconds through a main-thread handler.
 */
package nl.elletec.videoplayer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import media.Content2
import nl.elletec.videoplayer.rallerio.model.internal.ContentRating
import nl.elletec.videoplayer.BitmovinVideoPlayer
import nl.elletec.videoplayer.RtlVideoPlayer
import player.Player2
import rating.Ratings
import videoplayer.R
import app.player.SeekOverlayView
import visibility.ViewVisibility

@SuppressLint("CustomViewStyleable")
class RtlVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Posts delayed work onto the UI thread. Its only use here is restoring the main toolbar after
     * a rating is shown.
     */
    private val handler = Handler(Looper.getMainLooper())
    val playerControlsContainer: PlayerControlsConstraintLayout
    val player: Player2
    var playerControls: VideoProgressControlsView
    val toolbar: Toolbar
    val ratingToolbar: Toolbar
    /**
     * Defaults to a no-op, so toolbar clicks before assignment do nothing. The toolbars read it at
     * click time, so reassigning it takes effect without rebinding.
     */
    var navigationOnClickListener: (View) -> Unit = {}
    /**
     * Receives the fullscreen and PiP requests forwarded by the setup methods below. While it is
     * null, those requests are dropped.
     */
    var playerViewListener: PlayerViewListener? = null

    interface PlayerViewListener {
        fun onFullscreenEnter()
        fun onFullscreenExit()
        fun onPipRequested()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rtl_video_player, this, true)

        // Parse custom attributes
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.RtlVideoPlayer,
            R.attr.rtlVideoPlayerStyle,
            R.style.Widget_RtlVideoPlayer
        )
        // Falls back to the EXO value when the attribute is absent. In createPlayer, any value
        // other than BITMOVIN's builds an RtlVideoPlayer.
        val playerType = a.getInt(R.styleable.RtlVideoPlayer_playerType, Player2.PlayerType.EXO.value)
        val recreateContainer = a.getBoolean(R.styleable.RtlVideoPlayer_recreateContainer, false)

        // These lookups must come first, because addPlayerContainerLayout and createPlayer both
        // read playerControlsContainer.
        playerControls = this.requireViewById(R.id.rtl_player_progress_view)
        playerControlsContainer = this.requireViewById(R.id.rtl_player_controls_container)

        if (recreateContainer) {
            addPlayerContainerLayout(context, attrs, defStyleAttr)
        }

        player = createPlayer(playerType, context, attrs, defStyleAttr)
        toolbar = this.requireViewById(R.id.rtl_player_toolbar)
        // The listener is wrapped in a lambda instead of passed directly, so a later reassignment
        // of navigationOnClickListener is still honoured.
        toolbar.setNavigationOnClickListener {
            navigationOnClickListener(it)
        }
        ratingToolbar = this.requireViewById(R.id.rtl_player_rating_toolbar)
        ratingToolbar.setNavigationOnClickListener {
            navigationOnClickListener(it)
        }
        // Recycled only after every attribute read; the typed array must not be used past this
        // point.
        a.recycle()
    }

    /**
     * Adds a full-size SeekOverlayView to the controls content layout, built with the same attrs
     * and style as this view.
     */
    private fun addPlayerContainerLayout(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        val containerContentLayout =
            playerControlsContainer.requireViewById<ConstraintLayout>(R.id.rtl_player_controls_content)
        // Cloning copies the content layout's current constraints, and the connects then pin the
        // overlay id to all four parent edges within this set.
        val defaultContainerContentLayoutConstraintSet = ConstraintSet()
        defaultContainerContentLayoutConstraintSet.clone(containerContentLayout)
        defaultContainerContentLayoutConstraintSet.connect(
            R.id.rtl_player_seek_overlay,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        defaultContainerContentLayoutConstraintSet.connect(
            R.id.rtl_player_seek_overlay,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        defaultContainerContentLayoutConstraintSet.connect(
            R.id.rtl_player_seek_overlay,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        defaultContainerContentLayoutConstraintSet.connect(
            R.id.rtl_player_seek_overlay,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val seekOverlayView = SeekOverlayView(
            context,
            attrs,
            defStyleAttr,
        )
        // The id is assigned before insertion so that constraints keyed on rtl_player_seek_overlay
        // refer to this view.
        seekOverlayView.id = R.id.rtl_player_seek_overlay
        // Index 1 places the overlay above the child at index 0 and below any later children in
        // drawing order.
        containerContentLayout.addView(seekOverlayView, 1, params)
    }

    /**
     * Lists the views the player should set INVISIBLE. The container is always included, and the
     * content layout only if it is found. copy replaces only hiddenConstraints and keeps the rest
     * of the config.
     */
    private fun configurePlayerViews(player: Player2) {
        val hiddenConstraints = mutableListOf<ViewVisibility>()
        hiddenConstraints.add(ViewVisibility(playerControlsContainer, View.INVISIBLE))

        playerControlsContainer.findViewById<ViewGroup>(R.id.rtl_player_controls_content)
            ?.let { hiddenConstraints.add(ViewVisibility(it, View.INVISIBLE)) }

        player.config = player.config.copy(hiddenConstraints = hiddenConstraints)
    }

    /**
     * Clears the text and removes the message from layout; if the layout has no message view,
     * nothing happens.
     */
    private fun hideMessage() {
        this.findViewById<TextView>(R.id.rtl_player_message)?.run {
            text = null
            visibility = View.GONE
        }
    }

    private fun createPlayer(
        playerType: Int,
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): Player2 {
        // Clones the container's constraints and pins rtl_player_view to every parent edge in this
        // set.
        val set = ConstraintSet()
        set.clone(playerControlsContainer)
        set.connect(R.id.rtl_player_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(R.id.rtl_player_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(R.id.rtl_player_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(R.id.rtl_player_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

        val playerContainerView: FrameLayout
        val player: Player2
        // Both branches differ only in the class they build, and each class serves as both the
        // FrameLayout to insert and the Player2 to return.
        if (playerType == Player2.PlayerType.BITMOVIN.value) {
            playerContainerView = BitmovinVideoPlayer(context, attrs, defStyleAttr)
            player = playerContainerView
            playerContainerView.id = R.id.rtl_player_view
            // Index 0 puts the player beneath every control in drawing order. Its width matches
            // the parent and its height wraps the content.
            playerControlsContainer.addView(
                playerContainerView,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } else {
            playerContainerView = RtlVideoPlayer(context, attrs, defStyleAttr)
            player = playerContainerView
            playerContainerView.id = R.id.rtl_player_view
            playerControlsContainer.addView(
                playerContainerView,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        return player
    }

    private fun showMainToolbar() {
        toolbar.visibility = View.VISIBLE
        ratingToolbar.visibility = View.GONE
    }

    /**
     * Hides the loading indicator first, so the message is not shown together with it.
     */
    fun showMessageResource(resId: Int) {
        this.findViewById<View>(R.id.rtl_player_loading)?.run {
            visibility = View.GONE
        }
        this.findViewById<TextView>(R.id.rtl_player_message)?.run {
            setText(resId)
            visibility = View.VISIBLE
        }
    }

    /**
     * Same as showMessageResource, but with literal text instead of a string resource.
     */
    fun showMessage(text: String) {
        this.findViewById<View>(R.id.rtl_player_loading)?.run {
            visibility = View.GONE
        }
        this.findViewById<TextView>(R.id.rtl_player_message)?.run {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the main toolbar with the formatted rating and swaps back after 5000 ms. For
     * example, calls at t=0 and t=2000 post two restores, which fire at t=5000 and t=7000.
     */
    fun showRating(rating: ContentRating) {
        toolbar.visibility = View.GONE
        ratingToolbar.visibility = View.VISIBLE
        ratingToolbar.title = Ratings.Rating.format(rating)
        handler.postDelayed({
            showMainToolbar()
        }, 5000L)
    }

    fun setLifecycleOwner(viewLifecycleOwner: LifecycleOwner) {
        player.setLifecycleOwner(viewLifecycleOwner)
    }

    fun setPlayerListener(playerListener: Player2.PlayerListener) {
        player.setPlayerListener(playerListener)
    }

    /**
     * With true, each toggle of the fullscreen control reports enter or exit to
     * playerViewListener. With false, the callback is cleared, so toggles no longer reach it.
     */
    fun setupFullscreenCheckedListener(usePlayerFullScreenFunctionality: Boolean) {
        if (usePlayerFullScreenFunctionality) {
            playerControls.setOnFullscreenCheckedListener { _, onFullscreen ->
                if (onFullscreen) playerViewListener?.onFullscreenEnter() else playerViewListener?.onFullscreenExit()
            }
        } else {
            playerControls.setOnFullscreenCheckedListener(null)
        }
    }

    /**
     * Every PiP click becomes onPipRequested while enabled; passing false clears the callback.
     */
    fun setupPipCheckedListener(usePlayerPipFunctionality: Boolean) {
        if (usePlayerPipFunctionality) {
            playerControls.setOnPipCheckedListener {
                playerViewListener?.onPipRequested()
            }
        } else {
            playerControls.setOnPipCheckedListener(null)
        }
    }

    /**
     * The hidden views are configured and any previous message is cleared before prepare, so
     * playback starts with the current visibility setup. resumePoint is passed through unchanged.
     */
    fun playContent(content: Content2, resumePoint: Long) {
        configurePlayerViews(player)
        hideMessage()
        player.prepare(content, resumePoint)
    }

    /**
     * Sends seek bar events to the controls. Progress changes carry fromUser so the controls can
     * tell drags from playback updates.
     */
    fun setupSeekBarListener() {
        playerControls.setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                playerControls.onPlaybackProgress(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                playerControls.startSeeking(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playerControls.stopSeeking(seekBar)
                // Restarts the controls' auto-hide once the user releases the seek bar.
                playerControlsContainer.scheduleAutoHide()
            }
        })
    }
}
