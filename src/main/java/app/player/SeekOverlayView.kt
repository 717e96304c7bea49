/*
 * Turns taps into 10-second seeks on the attached player. A tap can land on the rewind or forward
 * icon, or on screen areas outside two guidelines. Each hit adjusts seekOffsetMs, and a 200 ms
 * debounce on a main-thread handler lets repeated taps add up. applySeek then moves the player,
 * flashes the label and icon, and resets the offset. Player state events hide the overlay during
 * ads and block hits until playback or the ad ends.
 */
package app.player

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.valraro.tfkplayer.common.PlayerState
import player.Player2
import util.noOp
import java.util.concurrent.TimeUnit

class SeekOverlayView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PlayerAware {

    private var player: Player2? = null
    /**
     * The pending seek in milliseconds, positive forward and negative back. It builds up across
     * taps until applySeek resets it to zero.
     */
    private var seekOffsetMs: Long = 0
    private var adPlaying = false
    private val handler = Handler(Looper.getMainLooper())


    init {
        LayoutInflater.from(context).inflate(R.layout.player_seek_overlay, this)
        visibility = View.GONE
    }

    /**
     * Adds 10 s, but restarts at one 10 s step if the target would reach the end. Example: at
     * position 50 s with duration 70 s, an offset of 10 s becomes 20 s, and 50 + 20 = 70 reaches
     * the end, so it resets to 10 s.
     */
    private fun advanceSeekOffset() {
        val videoProgress = player?.progress
        val position = videoProgress?.position ?: 0L
        val duration = videoProgress?.duration ?: 0L
        seekOffsetMs += 10_000L
        if (position + seekOffsetMs >= duration) {
            seekOffsetMs = 10_000L
        }
    }

    /**
     * Mirrors the forward case. It subtracts 10 s, but if the target would land at or before zero,
     * it restarts at -10 s.
     */
    private fun rewindSeekOffset() {
        val videoProgress = player?.progress
        seekOffsetMs -= 10_000L
        val position = videoProgress?.position ?: 0L
        if (position + seekOffsetMs <= 0) {
            seekOffsetMs = -10_000L
        }
    }

    /**
     * When both flags are set, both offsets are applied and the forward views drive the animation.
     */
    private fun animateSeekIndicators(shouldSeekBackward: Boolean, shouldSeekForward: Boolean) {
        var text: TextView? = null
        var icon: ImageView? = null
        if (shouldSeekBackward) {
            rewindSeekOffset()
            text = findViewById<TextView>(R.id.player_rewind_text)
            icon = findViewById<ImageView>(R.id.player_rewind_image)
        }
        if (shouldSeekForward) {
            advanceSeekOffset()
            text = findViewById<TextView>(R.id.player_forward_text)
            icon = findViewById<ImageView>(R.id.player_forward_image)
        }
        if (shouldSeekBackward || shouldSeekForward) {
            // The views are non-null here because each flag that is set assigned them.
            scheduleSeekAnimation(text!!, icon!!)
        }
    }

    /**
     * getHitRect gives bounds in the view's parent's coordinates. These match the event's x and y
     * only when that parent is this layout.
     */
    private fun isPointInView(x: Int, y: Int, id: Int): Boolean {
        val rect = Rect()
        findViewById<View>(id).getHitRect(rect)
        return rect.contains(x, y)
    }

    private fun updateSeekLabel(text: TextView, icon: ImageView) {
        // The direction comes from the offset's sign, and zero reads as rewind. The label shows
        // whole seconds, so -20000 ms gives -20.
        val stringId = if (seekOffsetMs > 0) R.string.player_seek_forward_seconds else R.string.player_seek_rewind_seconds
        text.text = context.getString(stringId, TimeUnit.MILLISECONDS.toSeconds(seekOffsetMs))
        // The text slides 80 px and the icon rotates 80 degrees in the seek direction.
        val distance = if (seekOffsetMs > 0) 80f else -80f
        text.showTextFlash(distance)
        icon.showIconFlash(distance)
    }

    private fun scheduleSeekAnimation(text: TextView, icon: ImageView) {
        // Dropping all pending callbacks restarts the 200 ms wait, so quick taps combine into one
        // seek that uses the last views.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ applySeek(text, icon) }, 200L)
    }

    /**
     * Clamps the target to 0..duration. Position 5 s with offset -10 s seeks to 0. Position 65 s
     * with offset +10 s and duration 70 s seeks to 70 s.
     */
    private fun applySeek(text: TextView, icon: ImageView) {
        val videoProgress = player?.progress

        val position = videoProgress?.position ?: 0L
        var seekPos = videoProgress?.duration ?: 0L
        val newPosition = position + seekOffsetMs
        when {
            newPosition < 0 -> seekPos = 0L
            newPosition > seekPos -> { /* just use duration when over */
            }
            else -> seekPos = newPosition
        }
        player?.seek(seekPos)
        // The label is built before the offset is cleared because it reads seekOffsetMs.
        updateSeekLabel(text, icon)
        seekOffsetMs = 0
    }

    /**
     * Consumes the event only when it lands on an icon. Null events, and events during an ad,
     * return false and change nothing.
     */
    fun hitSeekIcons(e: MotionEvent?): Boolean {
        if (!adPlaying && e != null) {
            val shouldSeekBackward = isPointInView(e.x.toInt(), e.y.toInt(), R.id.player_rewind_image)
            val shouldSeekForward = isPointInView(e.x.toInt(), e.y.toInt(), R.id.player_forward_image)

            animateSeekIndicators(shouldSeekBackward, shouldSeekForward)

            if (shouldSeekBackward || shouldSeekForward) {
                return true
            }
        }
        return false
    }

    fun hitSeekZones(event: MotionEvent): Boolean {
        if (adPlaying) return false
        // Left of the rewind guideline seeks back, right of the forward guideline seeks ahead, and
        // a tap between them returns false.
        val shouldSeekBackward = event.getX() < findViewById<Guideline>(R.id.player_rewind_guideline).x
        val shouldSeekForward = event.getX() > findViewById<Guideline>(R.id.player_forward_guideline).x

        animateSeekIndicators(shouldSeekBackward, shouldSeekForward)
        return shouldSeekBackward || shouldSeekForward
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // On hide, the labels return to their icons' x, dropping any slide left mid-animation.
        if (visibility == View.GONE) {
            findViewById<View>(R.id.player_rewind_text).x = findViewById<View>(R.id.player_rewind_image).x
            findViewById<View>(R.id.player_forward_text).x = findViewById<View>(R.id.player_forward_image).x
        }
    }

    /**
     * Keeps the player for progress and seeking. An ad start hides the overlay and blocks hits,
     * play clears the block, ad end clears it and shows the overlay, and start shows it.
     */
    override fun setPlayer(player: Player2) {
        this.player = player
        player.controller.observeState { _, tfkState: PlayerState ->
            when (tfkState) {
                PlayerState.AD_START -> {
                    visibility = View.GONE
                    adPlaying = true
                }
                PlayerState.PLAY -> adPlaying = false
                PlayerState.AD_END -> {
                    adPlaying = false
                    visibility = View.VISIBLE
                }
                PlayerState.START -> visibility = View.VISIBLE
                else -> noOp()
            }
        }
    }

    companion object {

    }


}
