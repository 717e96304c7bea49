/*
 * Custom view that draws a timeline of evenly spaced points on a baseline with time labels
 * beneath, and lets the user scrub through the points by touch. onSizeChanged turns the view size
 * into a padded drawing area kept in graphBounds. Labels are rebuilt both on resize and in
 * setTimeLine, so they appear only once a size and a non-empty timeline are both known. Touches
 * update selectedIndex and report Selected and Released events to touchEventListener, and each
 * change calls invalidate so onDraw repaints.
 */
package nl.elletec.radargraph.ui.view.graph.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import dimens.RadarDimens
import kotlin.math.abs
import kotlin.math.round
import label.Label
import loading.LoadingProgress
import paint.GraphPaints
import paint.GraphPaintsImpl
import timeline.TimeLineItem
import timeline.TouchEvent

class ScrubberView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attr, defStyleAttr) {

    private var graphPaints: GraphPaints = GraphPaintsImpl(context)
    private var timeLine: List<TimeLineItem> = emptyList()
    private var graphBounds: GraphBounds? = null
    private var labels: List<Label> = emptyList()
    private var loadingProgress: Int = 0
    private var selectedIndex: Int = 0

    var touchEventListener : ((TouchEvent) -> Unit)? = null

    init {
        setOnTouchListener(::onTouch)
    }

    private fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val area = getGraphBounds().area
        // Maps x to a slot width/size pixels wide, e.g. width 300, 4 items, x 160 past left gives
        // index 2.
        val index = ((motionEvent.x - area.left) / (getGraphBounds().width / timeLine.size)).toInt()
        // Only accept the final release or a move to a neighbouring point
        if (motionEvent.x > area.left && motionEvent.x < area.right && index < timeLine.size &&
            (motionEvent.action == MotionEvent.ACTION_UP || abs(selectedIndex - index) <= 1)) {
            // Keeps a scrolling parent from taking over the gesture while the user scrubs.
            view.parent.requestDisallowInterceptTouchEvent(true)
            touchEventListener?.invoke(TouchEvent.Selected(timeLine[index].value))
            selectedIndex = index
            invalidate()
        }
        // Released is sent on up or cancel even when the touch landed outside the points.
        if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            touchEventListener?.invoke(TouchEvent.Released)
        }
        // Consuming every event keeps later moves of the same gesture arriving here.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (graphBounds == null) return
        // Puts the first point at area.left and the last at area.right, e.g. width 300 with 4
        // items gives 100.
        val stepWidth = graphBounds!!.width / (timeLine.size -1)
        drawBaseline(canvas, graphBounds!!, stepWidth)
        for (index in timeLine.indices) drawPoint(canvas, graphBounds!!, stepWidth, index)
        labels.forEach { canvas.drawText(it.text, graphBounds!!.area.left + it.x, getGraphBounds().area.bottom, graphPaints.primaryPaint) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val areaPadding = resources.getDimension(RadarDimens.horizontalPadding)
        val heightPadding = resources.getDimension(RadarDimens.verticalPadding)
        // Insets left and right by the horizontal padding and top and bottom by the vertical
        // padding.
        val area = GraphBounds.Area(areaPadding, heightPadding, w - areaPadding, h - heightPadding)
        graphBounds = GraphBounds(area.right - area.left, area.bottom - area.top, area)
        labels = buildLabels(timeLine)
        invalidate()
    }

    private fun buildLabels(timeLine: List<TimeLineItem>): List<Label> {
        if (graphBounds == null || timeLine.isEmpty()) return emptyList()
        val width = graphPaints.primaryPaint.measureText("11:00")
        // Labels need at least twice the width of a sample time string between them.
        val minLabelSpace = width * 2F
        val step = graphBounds!!.width / (this.timeLine.size - 1)
        if (step <= 0F) return emptyList()
        // Smallest multiple of step reaching minLabelSpace, e.g. step 30 and space 80 give 90.
        val stepMultiple = step.ceilToMultiple(minLabelSpace)
        val totalSteps = getGraphBounds().width / stepMultiple
        // With width 300 and 11 items: step 30, stepMultiple 90, totalSteps 3.33, so every third
        // item is labelled.
        val skip = round(timeLine.size / totalSteps).toInt()
        val items = timeLine.filterIndexed { index, _ -> index % skip == 0 }
        return items.mapIndexed { index, item ->
            val labelWidth = graphPaints.primaryPaint.measureText(item.label)
            // Centres the text under its point; x is relative to area.left, which onDraw adds.
            Label(index * skip * step - (labelWidth / 2F), item.label)
        }
    }

    private fun drawPoint(canvas: Canvas, bounds: GraphBounds, step: Float, index: Int) {
        val cx = bounds.area.left + step * index
        val cy = bounds.area.bottom - bounds.height / 2F
        val radius = if (selectedIndex == index) resources.getDimension(RadarDimens.selectedPointRadius) else resources.getDimension(RadarDimens.pointRadius)
        // Points up to loadingProgress use primary paint and later ones use secondary; a selected
        // point overrides both.
        val paint =  if (index <= loadingProgress) graphPaints.primaryPaint else graphPaints.secondaryPaint
        canvas.drawCircle(cx, cy, radius, if (selectedIndex == index) graphPaints.selectedPaint else paint)
    }

    private fun drawBaseline(canvas: Canvas, bounds: GraphBounds, step: Float) {
        val startX = bounds.area.left
        val endx = bounds.area.left + step * (timeLine.size - 1)
        val yCenter = bounds.area.bottom - bounds.height / 2F
        canvas.drawLine(startX, yCenter, endx, yCenter, graphPaints.linePaint)
    }

    private fun getGraphBounds() = graphBounds!!

    /**
     * Repeated addition only ends for a positive receiver, which the step check in buildLabels
     * guarantees.
     */
    private fun Float.ceilToMultiple(minimumOffset: Float): Float {
        var result = 0F
        while (result < minimumOffset) result += this
        return result
    }

    fun setGraphPaints(graphPaints: GraphPaints) {
        // Nothing is redrawn or re-measured here; the new paint takes effect on the next draw or
        // label rebuild.
        this.graphPaints = graphPaints
    }

    fun setTimeLine(timeLine: List<TimeLineItem>) {
        this.timeLine = timeLine
        // Before onSizeChanged has set graphBounds, this yields no labels.
        labels = buildLabels(timeLine)
        invalidate()
    }

    fun setLoadingProgress(progress: LoadingProgress) {
        this.loadingProgress = progress.value
        invalidate()
    }
}
