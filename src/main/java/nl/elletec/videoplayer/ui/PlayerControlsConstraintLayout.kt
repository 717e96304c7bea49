package nl.elletec.videoplayer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.Coordinates
import app.player.FocusAnchorView
import app.player.HasPosition
import app.player.PlayerAware
import app.player.PlayerController
import app.player.SeekOverlayView
import app.player.ViewIds
import app.player.ensureControlsTheme
import com.valraro.tfkplayer.common.PlayerState
import logging.Logger2
import player.Player2

/**
 * The context passes through ensureControlsTheme before it reaches the superclass, so the layout
 * is inflated with the controls theme.
 */
class PlayerControlsConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context.ensureControlsTheme(), attrs, defStyleAttr),
    PlayerAware {

    /**
     * Only the first Player2 child triggers setPlayer. A second call would throw, because
     * setPlayer accepts a player only once.
     */
    private var playerAttached = false
    private var player: Player2? = null
    private var extraPlayerControls: PlayerController? = null
    private var extraControlsView: FocusAnchorView? = null

    /**
     * Turning auto-hide off cancels any pending hide. Turning it on does not schedule one by
     * itself.
     */
    var autoHideControls: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                if (!value) {
                    cancelAutoHide()
                }
            }
        }

    companion object {
        private val DPAD_KEYS = listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP)
        private val SELECT_KEYS = listOf(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER,
            KeyEvent.KEYCODE_DPAD_CENTER)

        /**
         * Converts a DPAD code like KeyEvent.KEYCODE_DPAD_LEFT to
         * a (vertical, horizontal) movement vector. Any other key code gives no movement.
         */
        fun vectorForKeyCode(keyCode: Int): Coordinates {
            // The result is (vertical, horizontal). For example, DPAD_UP gives (-1, 0) and
            // DPAD_RIGHT gives (0, 1).
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> Coordinates(0, -1)
                KeyEvent.KEYCODE_DPAD_RIGHT -> Coordinates(0, 1)
                KeyEvent.KEYCODE_DPAD_UP -> Coordinates(-1, 0)
                KeyEvent.KEYCODE_DPAD_DOWN -> Coordinates(1, 0)
                else -> Coordinates(0, 0)
            }
        }
    }

    // The primary player instance will be attached as a child of this view automatically.
    // Because we cannot have the player reference in xml, we need to hook to the children
    // and detect Player objects
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        if(!playerAttached && child is Player2) {
            playerAttached = true
            setPlayer(child)
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Without a controls overlay, the listener's default result is returned.
            val controlsView = controls ?: return super.onDoubleTap(e)
            // If the overlay has no seek overlay view, the double tap is reported as not handled.
            return controlsView.findViewById<SeekOverlayView>(ViewIds.seekOverlay)?.hitSeekZones(e) ?: false
        }

        /**
         * Show or hide the controls. If double tap is triggered, this is not fired
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

            if (controlsHidden) {

                showControls()
            } else {
                // Don't hide the controls when tapping on the seek icons.
                if (!hitsSeekIconsAt(e)) {
                    hideControls()
                }
            }
            // A single tap is always consumed, whether it showed, hid or left the controls.
            return true
        }

        private fun hitsSeekIconsAt(e: MotionEvent?): Boolean {
            val seekOverlay: SeekOverlayView? = controls?.findViewById(
                ViewIds.seekOverlay
            )

            return if (e != null && seekOverlay != null)
                seekOverlay.hitSeekIcons(e)
            else false
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Flings are never consumed here.
            return false;
        }
    })

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            // With no player set, the rest of the scale gesture is ignored, so onScaleEnd is not
            // reached for it.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Returning false means skipping further events (scale factors)
                return player != null
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                // A factor above 1.0 releases the player. Any other factor, including exactly 1.0,
                // stops it.
                if (detector.scaleFactor > 1.0f) {
                    player?.release()
                } else {
                    player?.stop()
                }

            }

        }
    )
    /**
     * This handler carries only the auto-hide callback, which is why cancelAutoHide can clear
     * everything on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The controls overlay: the first child that is neither the player nor a toolbar, if any.
     */
    private val controls: ViewGroup?
        get() {
            // Children are checked in index order. The overlay must come before the anchor that
            // setupTvNavigation appends, and the first matching child must be a ViewGroup or the
            // cast throws.
            val childCount = childCount

            for (index in 0 until childCount) {
                val it = getChildAt(index)

                if (it !is Player2 && it !is Toolbar) {
                    return it as ViewGroup
                }
            }

            return null
        }

    /**
     * Returns true if there are no controls, or if they are gone or not fully opaque.
     */
    private val controlsHidden: Boolean
        get() {
            // No overlay counts as hidden. Any alpha below 1.0 also counts as hidden, so an
            // overlay that is fading in either direction is treated as hidden.
            return controls?.let {
                it.visibility == View.GONE || it.alpha < 1.0f
            } ?: true
        }

    /**
     * Returns the focused item among the play/pause button and the progress view, if any.
     */
    private val currentlyActive: HasPosition?
        get() {
            // Both views must exist. A null result fails when it is assigned to the non-null type.
            val btnPlayPause : PlayPauseCheckbox = requireViewById(ViewIds.playPause)
            val btnSeek : VideoProgressControlsView = requireViewById(ViewIds.progress)

            Logger2.log("PlayerControlsConstraintLayout#getCurrentlyActive\n\t\t3a - check for focused. playPause? ${btnPlayPause.hasFocus()} progress? ${btnSeek.hasFocus()}")

            // If both views report focus, play/pause wins.
            return when {
                btnPlayPause.hasFocus() -> btnPlayPause
                btnSeek.hasFocus() -> btnSeek
                else -> null
            }
        }

    private var adsActive = false

    private val playingAds: Boolean
        get() = adsActive

    /**
     * Returns the next position, using the dpad direction as vector and the position of the
     * current active view as the offset
     */
    private fun getNextNavigationPoint(keyCode: Int): Coordinates {

        //3a Get the position of the currently focused item
        val currentCoords = (currentlyActive?.getPosition()
            ?: extraPlayerControls?.currentPosition
            ?: Coordinates.ZERO)
            .also {
                Logger2.log("PlayerControlsConstraintLayout#getNextNavigationPoint\n\t\t3a - Current position $it")
            }

        //3b Transform the key code (for eg KeyEvent.KEYCODE_DPAD_LEFT) to a movement vector
        val eventVector =  vectorForKeyCode(keyCode)
            .also {
                Logger2.log("PlayerControlsConstraintLayout#getNextNavigationPoint\n\t\t3b - DPAD event vector $it")
            }

        // 3c Apply the movement to the current position
        return (currentCoords + eventVector)
    }

    /**
     * Handles dpad movement to the next position
     */
    private fun navigateToNextItem(keyCode: Int) {

        // This is the current position plus the key vector. For example, (1, 0) with DPAD_UP gives
        // (1, 0) + (-1, 0) = (0, 0).
        val nextCoordinates = getNextNavigationPoint(keyCode)

        val btnPlayPause = requireViewById<PlayPauseCheckbox>(ViewIds.playPause)
        val btnSeek = requireViewById<VideoProgressControlsView>(ViewIds.progress)
        val playFocused = btnPlayPause.hasFocus()
        val seekFocused = btnSeek.hasFocus()

        Logger2.log("PlayerControlsConstraintLayout#handleNavigatingToNextItem\n\t3c - Next position is $nextCoordinates. Play focused? $playFocused. SEEK focused? $seekFocused")
        // Any other position is handed to the extra controls, and nothing is focused here in that
        // case.
        if (nextCoordinates.isXZero()) {
            if (!btnPlayPause.hasFocus()) btnPlayPause.requestFocus()

            Logger2.log("PlayerControlsConstraintLayout#handleNavigatingToNextItem\n\t\t3d - PLAY focused ${btnPlayPause.hasFocus()}")
        } else if (nextCoordinates.isXMaxed()) {
            if (!btnSeek.hasFocus()) btnSeek.requestFocus()

            Logger2.log("PlayerControlsConstraintLayout#handleNavigatingToNextItem\n\t\t3d - SEEK focused ${btnSeek.hasFocus()}")
        } else { //3d Next position is neither PLAY nor SEEK, pass it to the extra controls
            Logger2.log("PlayerControlsConstraintLayout#handleNavigatingToNextItem\n\t\t3d - Going outside to try & find next active")
            extraPlayerControls?.isPositionValid(nextCoordinates)
        }
    }

    /**
     * Handle the key events. If the controls are hidden, show them instead, consuming the event.
     */
    private val keyListener = View.OnKeyListener { v, keyCode, event ->
        Logger2.log("PlayerControlsConstraintLayout#listener #EVENT: ${event.hashCode()} Event: $event")

        var consumeEvent = false // The event will be consumed by any of the proposed handlers.
        // handles down to show the controls, like a touch interaction
        if (event.action == KeyEvent.ACTION_DOWN && controlsHidden && event.keyCode != KeyEvent.KEYCODE_BACK) {
            // The controls were hidden: show them and consume the event.
            consumeEvent = true
            // Clearing a pending hide first keeps it from firing while the controls fade in.
            cancelAutoHide()
            showControls()

            Logger2.log("PlayerControlsConstraintLayout#listener must show hidden controls. Are controls hidden : $controlsHidden")
        }

        // Handle key releases
        if (event.action == KeyEvent.ACTION_UP) {

            // Check for MEDIA PLAY/PAUSE key events.
            if (PlayPauseCheckbox.keyCodes.contains(keyCode)) {
                Logger2.log("PlayerControlsConstraintLayout#listener Handle media PLAY/PAUSE event")

                val btnPlayPause: PlayPauseCheckbox = requireViewById(ViewIds.playPause)
                btnPlayPause.toggle()

                consumeEvent = true
            }

            // Check for supported dpad events
            if (DPAD_KEYS.contains(keyCode) && !controlsHidden) {

                Logger2.log("PlayerControlsConstraintLayout#listener Handle DPAD event")
                // DPAD navigation runs only on key release, and only when the controls are
                // visible.
                navigateToNextItem(keyCode)
                consumeEvent = true
            }

            // Toggle play/pause when the play item is focused, otherwise let the extra controls handle it
            if (SELECT_KEYS.contains(keyCode) && !controlsHidden) {
                // Evaluation short-circuits, so the extra controls see a select key only when
                // play/pause is not focused. A missing controller counts as not consumed.
                consumeEvent = togglePlayPauseIfFocused(event) || extraPlayerControls?.onKeyEvent(event)?: false
            }
        }

        // Try to handle media seek buttons
        val btnSeek:VideoProgressControlsView = requireViewById(ViewIds.progress)
        // This check runs for both key down and key up. The second argument tells the progress
        // view whether the controls are visible.
        if (btnSeek.isSeekKey(keyCode, !controlsHidden)) {
            Logger2.log("PlayerControlsConstraintLayout#listener Handle media SEEK event")

            btnSeek.onKeyEvent(event)
            consumeEvent = true
        }

        Logger2.log("PlayerControlsConstraintLayout#listener returns $consumeEvent")
        consumeEvent
    }

    private fun dispatchControlsKey(event: KeyEvent): Boolean {

        // Back falls through to default handling while the controls are hidden, and on key down. A
        // back release with visible controls only hides them and is consumed.
        return if (controlsHidden ||  event.action != KeyEvent.ACTION_UP) {
            super.dispatchKeyEvent(event)
        } else {
            hideControls()
            true
        }
    }

    /**
     * Re-dispatch the events to the extra controls view rather than handling them here.
     */
    private fun dispatchExtraControlsKey(event: KeyEvent): Boolean {

        // Forward the event to the extra controls anchor, if any.
        extraControlsView?.dispatchKeyEvent(event)

        // Restart the auto hide timer, since the user has interacted with the player.
        if (event.action == KeyEvent.ACTION_UP) {
            scheduleAutoHide()
        }

        // Non-back keys are always reported as consumed, even when no anchor exists.
        return true
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        Logger2.log("PlayerControlsConstraintLayout#dispatchKeyEvent #EVENT: ${event.hashCode()} Event: $event")
        // Every key cancels the pending hide. Only a non-back key release schedules it again, in
        // dispatchExtraControlsKey.
        cancelAutoHide()

        return if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                dispatchControlsKey(event)
            } else {
                dispatchExtraControlsKey(event)
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        cancelAutoHide()
        // While ads play, gestures are observed here without intercepting, so children still
        // receive the same touches.
        if (playingAds) {
            // Handle gestures here while ads are playing.
            handleTouch(ev)
        }

        // Never intercept; let the child views process the event.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // If the view is touched, always consume the event.
        return true
    }

    /**
     * Passes the player to every child that is PlayerAware. The player can only be set once.
     */
    override fun setPlayer(player: Player2) {

        // A second call throws, whether it comes from onViewAdded or from outside.
        if (this.player != null) {
            throw IllegalStateException("Can only set the player once")
        }

        this.player = player

        // Only children present at this moment receive the player. Views added later do not.
        for (index in 0 until childCount) {
            val currentView = getChildAt(index)
            // internal convenience method to reuse for all children
            attachPlayer(currentView, player)
        }

        // Set the auto hide logic after the player is bound to this view.
        player.controller.observeState { _, tfkState ->
            when (tfkState) {
                // Auto-hide is scheduled only when the controls are already visible.
                PlayerState.START, PlayerState.PLAY, PlayerState.AD_START, PlayerState.AD_PLAY -> {
                    adsActive = tfkState == PlayerState.AD_START || tfkState == PlayerState.AD_PLAY
                    if (autoHideControls && !controlsHidden) {
                        scheduleAutoHide()
                    }
                }

                PlayerState.END -> {
                    adsActive = false
                    if (autoHideControls && controlsHidden) {
                        // Passing false shows the controls at the end of playback without
                        // scheduling a hide.
                        showControls(false)
                    }
                }

                else -> {}
            }
        }
    }

    private fun attachPlayer(currentView: View, player: Player2) {
        // A PlayerAware group takes the player itself, and its children are not visited. Otherwise
        // only one level of children is checked.
        if (currentView is PlayerAware) {
            currentView.setPlayer(player)
        } else if (currentView is ViewGroup) {
            // Only the direct children of this view group are checked
            for (childIndex in 0 until currentView.childCount) {
                val childAt = currentView.getChildAt(childIndex)
                if (childAt is PlayerAware) {
                    childAt.setPlayer(player)
                }
            }
        }
    }

    fun setupTvNavigation(extraPlayerControls: PlayerController) {
        // Add the extra control anchor view
        val anchor = FocusAnchorView(context)
        // Keys forwarded to the anchor by dispatchExtraControlsKey reach keyListener through this.
        anchor.setOnKeyListener(keyListener)
        addView(anchor)

        this.extraPlayerControls = extraPlayerControls
        this.extraControlsView = anchor
    }

    /* Auto hide controls by timeout */

    private fun showControlsStart(controlsOverlay:ViewGroup) {

        // Visibility has to be restored here because hideControls leaves the overlay GONE.
        controlsOverlay.visibility = View.VISIBLE
        findViewById<PlayPauseCheckbox>(ViewIds.playPause)?.requestFocus()

    }

    private fun onShowEnd(scheduleHide: Boolean) {
        // Schedule autohide of controls by timeout.
        if (scheduleHide) {
            scheduleAutoHide()
        }
    }

    /**
     * The default is read at call time, so it follows the current autoHideControls value.
     */
    fun showControls(autoHide:Boolean = autoHideControls) {

        controls?.let {

            if (controlsHidden) {
                // Show the overlay if its hidden
                cancelAutoHide()

                // The fade starts from the current alpha, so a half-faded overlay continues from
                // where it is.
                it.animate().alpha(1.0f)
                    .withStartAction {
                        showControlsStart(it)
                    }
                    .withEndAction {

                        // The hide is scheduled only after the overlay is fully opaque, because
                        // scheduleAutoHide does nothing while alpha is below 1.0.
                        onShowEnd(autoHide)
                    }

            } else {

                // Schedule auto hiding by timeout.
                if (autoHide) scheduleAutoHide()
            }
        }
    }

    fun hideControls() {
        val controlsOverlay = controls ?: return
        if (!controlsHidden) { //No need to hide already hidden controls
            cancelAutoHide()
            controlsOverlay.animate()
                .alpha(0.0f)
                .withStartAction (null)
                .withEndAction {
                    // The overlay becomes GONE only after alpha reaches 0, so it stays visible
                    // throughout the fade.
                    hideViewGroup(controlsOverlay)
                }
        }
    }

    /* Hide completely */
    private fun hideViewGroup(controlsOverlay: ViewGroup) {
        controlsOverlay.visibility = View.GONE
    }

    fun scheduleAutoHide() {

        if (autoHideControls && !controlsHidden) {
            cancelAutoHide()
            // Cancelling first keeps at most one pending hide. The controls hide 4000 ms (4 s)
            // after the most recent schedule.
            handler.postDelayed({
                hideControls()
            }, 4000L)
        }
    }

    private fun cancelAutoHide() {
        // A null token removes every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    private fun togglePlayPauseIfFocused(event: KeyEvent): Boolean {
        val playPauseButton: PlayPauseCheckbox = requireViewById(ViewIds.playPause)

        if (playPauseButton.hasFocus()) {

            playPauseButton.toggle()

            return true
        }
        return false
    }

    private fun handleTouch(event: MotionEvent) {
        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        // Auto-hide is rescheduled only once a gesture ends or is cancelled.
        if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
            scheduleAutoHide()
        }
    }
}
