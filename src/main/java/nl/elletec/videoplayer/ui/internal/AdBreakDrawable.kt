/*
 * Draws one marker drawable per cue point along a horizontal track, placing each at its fraction
 * of the duration and centering it vertically in the bounds. setQueuePoints and showMarkers store
 * state and invalidate only when a value changes, and draw reads that state on each frame.
 */
package nl.elletec.videoplayer.ui.internal

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * This drawable draws a [markerDrawable] for each cue point, positioned relative to the duration.
 * Markers are kept from being drawn past the right edge of the bounds.
 */
internal class AdBreakDrawable(
    private val intrinsicHeight: Int,
    private val markerDrawable: Drawable
) : Drawable() {

    private var cuePoints: List<Long> = emptyList()
    private var cueStart: Int = 0
    private var duration: Long = 0
    var showMarkers: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    fun setQueuePoints(cuePoints: List<Long>, duration: Long) {
        // Comparing with the stored values avoids a redraw when the same list and duration are
        // passed again.
        if (cuePoints != this.cuePoints || duration != this.duration) {
            this.cuePoints = cuePoints
            this.duration = duration
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // Markers are drawn only once a positive duration is known, since the offset divides by
        // it.
        if (duration > 0 && showMarkers) {
            for (index in cueStart until cuePoints.size) {
                val cuePoint = cuePoints[index]
                // For example, a cue point of 30000 with a duration of 120000 in bounds 400 wide
                // gives an offset of 100.
                val xOffset = cuePoint.toFloat() / duration * bounds.width()

                canvas.save()
                // The x position is capped at right minus the marker width, so a cue at the very
                // end still draws fully inside the bounds.
                canvas.translate(
                    (bounds.left + xOffset).coerceAtMost((bounds.right - markerDrawable.intrinsicWidth).toFloat()),
                    bounds.top + ((bounds.height() / 2f) - (intrinsicHeight / 2f))
                )
                // The single marker drawable is reused for every cue, so its bounds are reset each
                // time before drawing at the translated origin.
                markerDrawable.setBounds(0, 0, markerDrawable.intrinsicWidth, intrinsicHeight)
                markerDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun setAlpha(alpha: Int) {
        // No-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // No-op
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getConstantState(): ConstantState {
        return object : ConstantState() {
            override fun newDrawable(): Drawable {
                // The copy shares the same marker drawable instance and starts with no cue points
                // and markers shown.
                return AdBreakDrawable(intrinsicHeight, markerDrawable)
            }

            override fun getChangingConfigurations(): Int = 0
        }
    }
}
