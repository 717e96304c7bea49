/*
 * Shows a list item of type DNI_HORIZONTAL_BAR_CHART as a horizontal bar chart inside a
 * RecyclerView. onCreateViewHolder inflates the layout and builds a DniGraphViewHolder. That
 * holder's init binds its views and colors, then sets up axes, legend and animation once per
 * holder. On each bind, the item's BodyItem data goes to bindChartData. bindChartData turns the
 * first dataset into bars 100 x-units apart, in reverse order, and installs a formatter that maps
 * each bar position back to its label.
 */
package nl.elletec.rng.nodes.delegates

import com.github.mikephil.charting.data.BarDataSet
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.charts.HorizontalBarChart
import nl.elletec.rng.data.entity.dni.BodyItem
import nl.elletec.rng.data.entity.dni.Data
import nl.elletec.rng.nodes.Content2
import nl.elletec.rtlnieuws.R

class DniHorizontalChartAdapterDelegate(
        private val activity: Activity
) : com.hannesdorfmann.adapterdelegates4.AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.viewholder_chart_horizontalbar, parent, false)
        return DniGraphViewHolder(view)
    }

    override fun isForViewType(items: List<Content2>,
                   i: Int): Boolean {
        return items[i].type == Content2.ContentType.DNI_HORIZONTAL_BAR_CHART
    }

    protected override fun onBindViewHolder(items: List<Content2>,
                             i: Int,
                             holder: RecyclerView.ViewHolder,
                             payloads: List<Any>) {
        // This delegate's onCreateViewHolder only creates DniGraphViewHolder, so the cast holds for
        // any holder it is asked to bind.
        val graphViewHolder = holder as DniGraphViewHolder
        // The cast throws if the data is some other non-null type. A null BodyItem, or a null
        // inner data, skips bindChartData, so the chart is not updated for this row.
        val data = items[i].data as BodyItem?
        data?.data?.let {
            graphViewHolder.bindChartData(it)
        }
    }

    class DniGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.chart) lateinit var chart: HorizontalBarChart
        /**
         * Both colors stay 0 until ButterKnife.bind fills them in init, so every use of them must
         * come after that call.
         */
        @JvmField @BindColor(R.color.dni_graph_labels) var labelsColor: Int = 0
        @JvmField @BindColor(R.color.dni_graph_bar2) var barColor: Int = 0

        init {
            // This must run first: chart is lateinit, and labelsColor is still 0 before binding,
            // yet the setup below reads both.
            ButterKnife.bind(this, itemView)

            chart.setDrawBarShadow(false)
            chart.setDrawValueAboveBar(true)
            chart.description.setEnabled(false)
            chart.setMaxVisibleValueCount(60)
            chart.setPinchZoom(false)
            chart.setDrawGridBackground(false)

            val xAxis = chart.xAxis

            with(xAxis) {
                setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM_INSIDE)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                // A granularity of 100 matches the 100-unit spacing used in bindChartData, so
                // labels fall on bar positions only. The minimum of -70 leaves room before the bar
                // at x=0, which spans -25 to 25 at the width of 50.
                setGranularity(100f)
                setAxisMinimum(-70f)
                setTextSize(15f)
                setTextColor(labelsColor)
            }

            val leftAxis = chart.axisLeft

            with(leftAxis) {
                setEnabled(false)
                setAxisMinimum(0f)
            }

            val rightAxis = chart.axisRight

            with(rightAxis) {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                setTextColor(labelsColor)
                setAxisMinimum(0f)
                setTextSize(15f)
            }

            // Pads the x range by half a bar width so the outer bars are not clipped.
            chart.setFitBars(true)
            // This runs once, when the holder is created, not on every bind.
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

        fun bindChartData(chartData: Data) {

            val entries = ArrayList<com.github.mikephil.charting.data.BarEntry>()

            // Only the first dataset is drawn. A null or empty list yields null, which gives no
            // entries and a null legend label.
            val horizontalDataset = (chartData.datasets?.orEmpty() ?: emptyList()).firstOrNull()

            // values are placed in reverse order along the x axis
            horizontalDataset?.data?.forEachIndexed { i, fl ->
                fl?.let {
                    // With 3 values, i=0 goes to x=200 and i=2 goes to x=0. Null values are
                    // skipped but still count in size, so the other bars keep their slots.
                    val index = (horizontalDataset?.data?.size ?: 0) - 1 - i
                    entries.add(
                            com.github.mikephil.charting.data.BarEntry(index * 100f, fl.toFloat())
                    )
                }
            }

            // maps an x position back to its label, mirroring the reversed order of the values
            val valueFormatter: com.github.mikephil.charting.formatter.ValueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                    // With 3 labels, a value of 200 gives index 2 and then reverseIndex 0. So
                    // label 0 sits beside value 0, matching the reversal above. Positions outside
                    // the labels give an empty label.
                    val index = (value / 100f).toInt()
                    return if (index < 0 || chartData.labels == null || index >= chartData.labels.size) {
                        ""
                    } else {
                        val reverseIndex = chartData.labels.size - 1 - index
                        chartData.labels[reverseIndex] ?: ""
                    }
                }
            }

            val xAxis = chart.xAxis
            xAxis.setValueFormatter(valueFormatter)

            val set = BarDataSet(entries, horizontalDataset?.label)
            with(set) {
                setDrawIcons(false)
                setDrawValues(false)
                setHighlightEnabled(false)
            }

            set.setColor(barColor)
            val dataSets = ArrayList<com.github.mikephil.charting.data.DataSet<com.github.mikephil.charting.data.BarEntry>>()
            dataSets.add(set)

            // The width is in x units: 50 against a spacing of 100 leaves a gap of half a slot
            // between bars.
            val barWidth = 50f
            val data = com.github.mikephil.charting.data.BarData(dataSets)
            data.setBarWidth(barWidth)

            // Replaces whatever the recycled holder showed before.
            chart.setData(data)
        }
    }
}
