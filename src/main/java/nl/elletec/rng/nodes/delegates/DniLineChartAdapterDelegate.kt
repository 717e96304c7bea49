/*
 * Shows a list item of type DNI_LINE_CHART as a chart with one line per dataset. The delegate
 * inflates the layout into a DniGraphViewHolder, whose init configures axes and legend once. On
 * bind, bindChartData sets the x maximum from the number of labels. It then builds a LineDataSet
 * per dataset, with points 100 x-units apart in forward order and colors from pickBarColor. A
 * formatter turns each x position back into its label.
 */
package nl.elletec.rng.nodes.delegates

import com.github.mikephil.charting.data.Entry
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.charts.LineChart
import nl.elletec.rng.data.entity.dni.BodyItem
import nl.elletec.rng.data.entity.dni.Data
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R
import java.util.Random

class DniLineChartAdapterDelegate(
        private val activity: Activity
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.viewholder_chart_line, parent, false)
        return DniGraphViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>,
                   i: Int): Boolean {
        return items[i].type == Content2.ContentType.DNI_LINE_CHART
    }

    protected override fun onBindViewHolder(items: List<Content2>,
                             i: Int,
                             holder: RecyclerView.ViewHolder,
                             payloads: List<Any>) {
        // The cast holds because onCreateViewHolder creates only this holder type. The data is
        // taken as a nullable BodyItem, and a null at either level leaves the chart unchanged.
        val graphViewHolder = holder as DniGraphViewHolder
        val data = items[i].data as BodyItem?
        data?.data?.let {
            graphViewHolder.bindChartData(it)
        }
    }

    class DniGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField @BindColor(R.color.dni_graph_bar1) var barColor1: Int = 0
        @JvmField @BindColor(R.color.dni_graph_bar2) var barColor2: Int = 0
        @JvmField @BindColor(R.color.dni_graph_bar3) var barColor3: Int = 0

        @JvmField @BindColor(R.color.dni_graph_labels) var labelsColor: Int = 0
        @BindView(R.id.chart) lateinit var chart: LineChart

        init {
            // The bind must come first, because the axis and legend setup below reads labelsColor,
            // which is 0 until bound.
            ButterKnife.bind(this, itemView)

            chart.description.setEnabled(false)
            chart.setMaxVisibleValueCount(60)
            chart.setPinchZoom(false)
            chart.setDrawGridBackground(false)

            val xAxis = chart.xAxis

            with(xAxis) {
                setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
                setDrawGridLines(false)
                setDrawAxisLine(true)
                // A minimum of -100 with granularity 100 leaves one empty slot to the left of the
                // first point, which sits at x=0.
                setAxisMinimum(-100f)
                setGranularity(100f)
                setTextColor(labelsColor)
                setTextSize(15f)
            }

            val leftAxis = chart.axisLeft

            with(leftAxis) {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                setAxisMinimum(0f)
                setTextColor(labelsColor)
                setTextSize(15f)
            }

            val rightAxis = chart.axisRight

            with(rightAxis) {
                // Only the left axis shows values, and it starts at 0.
                setEnabled(false)
            }

            chart.animateY(1500)

            val legend = chart.legend

            with(legend) {
                setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM)
                setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT)
                setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL)
                setDrawInside(false)
                setTextColor(labelsColor)
                setFormSize(8f)
                setTextSize(15f)
            }
        }

        // the first three datasets get fixed colors, any further one a random color
        private fun pickBarColor(datasetIndex: Int): Int {
            // A Random seeded with the dataset index gives datasets past the third the same color
            // on every bind. The alpha bits are set, so those colors are opaque.
            return when(datasetIndex) {
                0 -> barColor1
                1 -> barColor2
                2 -> barColor3
                else -> Random(datasetIndex.toLong()).nextInt() or 0xFF000000.toInt()
            }
        }

        /**
         * Returns size copies of the dataset's color. A size of 0 gives an empty list.
         */
        private fun buildBarColors(datasetIndex: Int, size: Int): MutableList<Int> {
            return MutableList(size) {
                pickBarColor(datasetIndex)
            }
        }

        fun bindChartData(chartData: Data) {

            chartData.labels?.size?.let {
                // With 5 labels the maximum is 500 and the last point sits at 400, leaving one
                // empty slot on the right. If labels is null, the maximum from an earlier bind on
                // this chart stays in place.
                chart.xAxis.setAxisMaximum(it * 100f)
            }

            // fill the chart with data set
            val set = ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>()
            // Here i is the dataset index, and it picks the color at the two pickBarColor uses
            // below.
            chartData.datasets?.forEachIndexed { i, w ->
                val vals = java.util.ArrayList<Entry>()
                // Inside this lambda, i is shadowed and means the value index. Null values are
                // skipped, but later points keep their x position.
                w?.data?.forEachIndexed { i, fl ->
                    fl?.let {
                        vals.add(
                            Entry(i * 100f, fl.toFloat())
                        )
                    }
                }
                // A null dataset gives an empty line with a null label.
                val lineDataSet = com.github.mikephil.charting.data.LineDataSet(vals, w?.label)
                lineDataSet.setColor(pickBarColor(i))
                // One color per value, each from its own pickBarColor call, so the circles match
                // the line color set above.
                lineDataSet.setCircleColors(buildBarColors(i, w?.data?.size ?: 0))
                lineDataSet.setDrawIcons(false)
                lineDataSet.setDrawValues(false)
                lineDataSet.setDrawCircleHole(false)
                lineDataSet.setLineWidth(3f)
                lineDataSet.setHighlightEnabled(false)
                set.add(lineDataSet)
            }

            // maps an x position back to its label
            val valueFormatter: com.github.mikephil.charting.formatter.ValueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                    // A value of 300 gives index 3 and so labels[3]. A value of -100 gives -1, and
                    // any position at or past the label count gives an empty label.
                    val index = (value / 100f).toInt()
                    return if (index < 0 || chartData.labels == null || index >= chartData.labels.size) {
                        ""
                    } else {
                        chartData.labels[index] ?: ""
                    }
                }
            }

            val xAxis = chart.xAxis
            xAxis.setValueFormatter(valueFormatter)

            // The whole chart data is replaced on each bind, so no lines carry over from an
            // earlier item.
            val data = com.github.mikephil.charting.data.LineData(set)
            chart.setData(data)
        }
    }
}
