package nl.elletec.rng.utils

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.HorizontalBarChart

/**
 * The data labels are drawn outside of the barchart.
 * This class draws the data labels inside of the barchart.
 */
class HorizontalBarChartInside(context: Context, attrs: AttributeSet) : HorizontalBarChart(context, attrs) {
    /**
     * Assigned after super.n(), so this renderer is the value G0 holds when n() returns.
     */
    override fun n() {
        super.n()
        G0 = XAxisLabelRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, this)
    }
}
