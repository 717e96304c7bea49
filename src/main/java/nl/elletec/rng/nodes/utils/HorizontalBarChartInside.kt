/*
 * A horizontal bar chart whose x-axis labels are drawn by XAxisRendererHorizontalBarChartInside
 * instead of the library renderer, so each label sits between the bars. The constructors pass
 * straight to the library chart, and init swaps in the renderer once base setup is done.
 */
package nl.elletec.rng.nodes.utils

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * This class allows the xAxis text in the chart to fit between the bars
 * by 'drawing' it differently
 */
class HorizontalBarChartInside : HorizontalBarChart {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * super.init runs first because it creates the viewport handler, x axis and left-axis
     * transformer that are handed to the new renderer.
     */
    override fun init() {
        super.init()
        val viewPortHandler: ViewPortHandler = mViewPortHandler
        val xAxis: XAxis = mXAxis
        val leftAxisTransformer: Transformer = mLeftAxisTransformer
        val chart: BarChart = this
        mXAxisRenderer = XAxisRendererHorizontalBarChartInside(
            viewPortHandler, xAxis, leftAxisTransformer, chart
        ) as XAxisRenderer
    }

}
