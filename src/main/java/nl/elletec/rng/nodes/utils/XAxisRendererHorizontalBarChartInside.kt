/*
 * Draws each x-axis label of a horizontal bar chart left-aligned at the given offset, then pushes
 * it down by a step that shrinks as the first data set gains entries. Both buffers are reused for
 * every label, so drawing allocates nothing.
 */
package nl.elletec.rng.nodes.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class XAxisRendererHorizontalBarChartInside(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis, trans: Transformer,
    chart: BarChart
) : XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, chart) {

    private val drawTextRectBuffer = Rect()
    private val fontMetricsBuffer = Paint.FontMetrics()

    /**
     * draws the x-label using the provided position and styling
     * parameters.
     */
    override fun drawLabel(
        c: Canvas, label: String, xOffset: Float,
        yPos: Float, anchor: MPPointF, angleDegrees: Float
    ) {
        // getFontMetrics fills the buffer and returns the line spacing, which scales the anchor
        // shift below.
        val fontMetrics = mAxisLabelPaint.getFontMetrics(fontMetricsBuffer)
        mAxisLabelPaint.getTextBounds(label, 0, label.length, drawTextRectBuffer)
        val x = (xOffset - drawTextRectBuffer.left).toFloat()
        // Ascent is negative, so subtracting it moves the baseline down and puts the top of the
        // text at yPos.
        var y = (yPos - fontMetricsBuffer.ascent).toFloat()

        val originalTextAlign = mAxisLabelPaint.textAlign
        mAxisLabelPaint.textAlign = Paint.Align.LEFT
        if (anchor.y != 0f) {
            y -= fontMetrics * anchor.y
        }
        // With no data set the step is 480 / 5 = 96; with 4 entries in the first set it is 480 / 4
        // = 120.
        var entryCount = 5
        if (mChart.data.dataSets.size > 0)
            entryCount = (mChart.data.dataSets[0] as IBarDataSet).entryCount
        // Shift the label down so it sits between the bars
        c.drawText(label, x, y + 480f / entryCount, mAxisLabelPaint)
        // The paint is shared with the base renderer, so its alignment is put back after drawing.
        mAxisLabelPaint.textAlign = originalTextAlign
    }
}
