/*
 * Draws a marker image at each cue point across the drawable's bounds, placed by the cue's
 * fraction of the total duration. setCuePoints and setMarkersVisible store state and invalidate
 * only when a value actually changes. draw then reads that state and reuses the single marker
 * drawable for every cue point it paints.
 */
package app.bif

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

internal class CuePointMarkerDrawable constructor(
    private val markerHeight: Int,
    private val markerDrawable: Drawable
) : Drawable() {

    private var cuePoints: List<Long> = emptyList()
    private var durationMs: Long = 0
    /**
     * Index of the first cue point to draw; draw starts its loop here and skips earlier entries.
     */
    private var cueIndex: Int = 0

    private var markersVisible = true

    fun setCuePoints(cuePoints: List<Long>, durationMs: Long) {
        if (cuePoints != this.cuePoints || durationMs != this.durationMs) {
            this.cuePoints = cuePoints
            this.durationMs = durationMs
            invalidateSelf()
        }
    }

    fun setMarkersVisible(markersVisible: Boolean) {
        if (this.markersVisible != markersVisible) {
            this.markersVisible = markersVisible
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // A duration of zero or less would divide by zero in the position math, so nothing is
        // drawn; hidden markers also skip drawing.
        if (durationMs <= 0 || markersVisible == false) {
            return
        }
        for (i in cueIndex until cuePoints.size) {
            // Example: a cue at 30000 ms of a 120000 ms duration in 400 px wide bounds gives 0.25
            // * 400 = 100 px from the left edge.
            val markerLeft = cuePoints[i].toFloat() / durationMs * bounds.width()
            canvas.save()
            // Keep the marker from running past the right edge.
            canvas.translate(
                (bounds.left + markerLeft).coerceAtMost((bounds.right - markerDrawable.intrinsicWidth).toFloat()),
                bounds.top +
                        (bounds.height() / 2f - markerHeight / 2f)
            )
            // The marker keeps its intrinsic width but takes the configured height, and the
            // translate above centers it vertically in the bounds.
            markerDrawable.setBounds(0, 0, markerDrawable.intrinsicWidth, markerHeight)
            markerDrawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getIntrinsicHeight(): Int {
        return markerHeight
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getConstantState(): ConstantState {
        return MarkerConstantState()
    }

    private inner class MarkerConstantState : ConstantState() {

        override fun newDrawable(): Drawable {
            // The new instance shares the height and marker drawable, but its cue points, duration
            // and visibility start again from the defaults.
            return CuePointMarkerDrawable(markerHeight , markerDrawable)
        }

        override fun getChangingConfigurations(): Int {
            return 0
        }
    }
}
