/*
 * A touch event is passed to rewind, which uses the tap's x position to pick the forward or
 * backward area, builds up a signed offset in seekAmount, seeks the player and fades out a label.
 * Player state changes set visibility and the adPlaying flag that turns gestures off. A
 * main-thread handler clears the offset one second after the last tap, so quick taps add up.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valraro.tfkplayer.common.PlayerState
import java.util.concurrent.TimeUnit
import nl.elletec.videoplayer.VideoPlayer

/**
 * Double-tap seek overlay: seeks forward or backward, shows the accumulated seek amount
 * and plays a ripple on the tapped area. Hidden while an ad is playing.
 */
class RewindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    PlayerAware {
    private val forwardDoubleTapArea: View
    private val backwardDoubleTapArea: View
    private val forwardText: TextView
    private val backwardText: TextView
    /**
     * Shared by all taps, so each new tap cancels the reset that is still pending.
     */
    private val finishGestureHandler = Handler(Looper.getMainLooper())
    /**
     * Signed offset in ms: positive going forward, negative going backward, zero between gestures.
     */
    private var seekAmount = 0L
    private var adPlaying: Boolean = false
    private var player: VideoPlayer? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.rtl_view_player_rewind, this)

        forwardDoubleTapArea = findViewById(R.id.player_forward_double_tap_area)
        backwardDoubleTapArea = findViewById(R.id.player_backward_double_tap_area)

        forwardText = findViewById(R.id.player_forward_text)
        backwardText = findViewById(R.id.player_backward_text)

        forwardText.alpha = 0.0f
        backwardText.alpha = 0.0f
        // Stays hidden until the player reports START.
        visibility = GONE
    }

    override fun setPlayer(player: VideoPlayer) {
        this.player = player.apply {
            controller.observeState { _, state ->
                when (state) {
                    // AD_START hides the view and blocks gestures; AD_END lifts both.
                    PlayerState.START -> {
                        visibility = VISIBLE
                    }
                    PlayerState.AD_START -> {
                        visibility = GONE
                        adPlaying = true
                    }
                    PlayerState.AD_END -> {
                        adPlaying = false
                        visibility = VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns true only when no ad is playing and the tap lands in one of the two areas. Without a
     * player, position and duration are both 0, so every seek goes to 0.
     */
    fun rewind(event: MotionEvent): Boolean {
        val progress = player?.progress
        val duration = progress?.duration ?: 0L
        val position = progress?.position ?: 0L
        var nextSeek = 0L

        var triggerView: TextView? = null
        var animationView: View? = null
        var isRewindMotion = false

        if (!adPlaying) {
            // Horizontal bounds of the forward tap area
            val forwardAreaLeft = forwardDoubleTapArea.x
            val forwardAreaRight = forwardDoubleTapArea.x + forwardDoubleTapArea.width

            // Both area checks run, so if the areas overlap at the tap point, the backward branch
            // runs last and its result is used.
            if (event.x in forwardAreaLeft..forwardAreaRight) {
                // if we switched seconds from backward to forward.
                // remove the previous seconds
                if (seekAmount < 0) {
                    seekAmount = 0
                }
                // Make sure the correct animation is viewed
                forwardText.alpha = 1.0f
                backwardText.alpha = 0.0f

                seekAmount += REWIND_AMOUNT_MS
                // Example: position 40 000 and duration 45 000; seekAmount 10 000 gives 50 000,
                // which is at least 45 000, so the seek goes to 45 000 and the label shows 10.
                if (position + seekAmount >= duration) {
                    // Past the end: seek to the end
                    seekAmount = REWIND_AMOUNT_MS
                    nextSeek = duration
                } else {
                    nextSeek = position + seekAmount
                }

                triggerView = forwardText
                animationView = forwardDoubleTapArea
                isRewindMotion = true
            }

            val backwardAreaLeft = backwardDoubleTapArea.x
            val backwardAreaRight = backwardDoubleTapArea.x + backwardDoubleTapArea.width

            if (event.x in backwardAreaLeft..backwardAreaRight) {
                // if we switched seconds from forward to backward.
                // remove the previous seconds
                if (seekAmount > 0) {
                    seekAmount = 0
                }
                // Make sure the correct animation is viewed
                forwardText.alpha = 0.0f
                backwardText.alpha = 1.0f

                seekAmount -= REWIND_AMOUNT_MS
                // Example: position 5 000 gives −5 000, so the seek goes to 0 and the label value
                // is −10.
                if (position + seekAmount <= 0) {
                    seekAmount = -REWIND_AMOUNT_MS
                    nextSeek = 0
                } else {
                    nextSeek = position + seekAmount
                }
                triggerView = backwardText
                animationView = backwardDoubleTapArea
                isRewindMotion = true
            }
        }

        // Both views are set whenever isRewindMotion is true, so the non-null assertions hold.
        if (isRewindMotion) {
            animateDoubleTapAreaRipple(animationView!!)
            seek(nextSeek, triggerView!!)
        }

        return isRewindMotion
    }

    private fun seek(nextSeek: Long, view: TextView) {
        player?.seek(nextSeek)

        // Prepare text and animation
        val seconds = TimeUnit.MILLISECONDS.toSeconds(seekAmount)
        view.text = context.getString(R.string.rtl_video_player_gesture_seek_seconds, seconds)

        view.clearAnimation()
        view.animate().setDuration(1000).alpha(0.0f).start()

        // Clearing the pending callback restarts the one-second window on each tap; otherwise an
        // earlier reset could set seekAmount to zero in the middle of a gesture.
        finishGestureHandler.removeCallbacksAndMessages(null)
        finishGestureHandler.postDelayed({
            seekAmount = 0
        }, FINISH_DELAY_MS)
    }

    /**
     * Sends a fake down and up touch (actions 0 and 1) to the centre of the area so that its
     * pressed-state ripple plays; the area is clickable only while these events are dispatched.
     */
    private fun animateDoubleTapAreaRipple(tapArea: View) {
        val clientX = tapArea.measuredWidth / 2.0f
        val clientY = tapArea.measuredHeight / 2.0f
        tapArea.apply {
            isClickable = true
            dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, clientX, clientY, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, clientX, clientY, 0))
            isClickable = false
        }
    }

    companion object {
        private const val FINISH_DELAY_MS = 1000L
        private const val REWIND_AMOUNT_MS = 10000L
    }
}
