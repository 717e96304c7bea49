package nl.elletec.rng.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.github.mikephil.charting.charts.BarChart

import hd.l_2
import id.d_2
import id.f_2
import id.i_2
import zc.h_2

/**
 * Draw the labels inside the chart.
 * And make sure the labels don't start outside the bounds of the chart (at positions < 0)
 */
class XAxisLabelRenderer(viewPortHandler: i_2, xAxis: h_2, trans: f_2, chart: BarChart) : l_2(viewPortHandler, xAxis, trans, chart) {

    private val fontMetrics = Paint.FontMetrics()
    private val textBounds = Rect()

    @Override
    override fun f(c: Canvas, text: String, x: Float, y: Float, anchor: d_2, angleDegrees: Float) {
        val fontMetricsheight = e.getFontMetrics(fontMetrics)
        e.getTextBounds(text, 0, text.length, textBounds)

        // Shifts by the left edge of the glyph bounds so the text starts at x, not left of it.
        val xoffset = 0f - textBounds.left
        val yoffset = -fontMetrics.ascent + 0f

        val chartHeight = 480f
        // Falls back to 5 when there are no data sets, and then 480 / 5 = 96 is added to y.
        val chartFixedAxisMinimum = if ((p.data as ad.a_2).f().size > 0)
            ((p.data as ad.a_2).f()[0] as ed.a_2).d0()
        else 5

        // Store the current text alignment, so it can be restored after.
        val originalTextAlign = e.getTextAlign()

        e.setTextAlign(Paint.Align.LEFT)

        val align = anchor.d
        // For example, anchor.d 0.5 with a font height of 20 moves the text up by 10.
        val xAnchorFactor = if (align == 0f) 0f else align * fontMetricsheight
        val yOffset = yoffset - xAnchorFactor

        c.drawText(text, xoffset + x, (y + chartHeight / chartFixedAxisMinimum) + yOffset, e)

        // Restore original text alignment
        e.setTextAlign(originalTextAlign)
    }
}
