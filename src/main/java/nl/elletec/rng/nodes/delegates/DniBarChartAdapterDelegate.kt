/*
 * Draws DNI_BAR_CHART items as a single stacked bar chart. The view holder sets up the chart once
 * when it is created: axes, legend and animation. bindData then turns the item's Data into one
 * BarDataSet, where bar i stacks the i-th value of every dataset. Bars sit 100 units apart on the
 * x axis, and DniLabelFormatter divides an axis value by the same step to find its label. The 100
 * in bindData and the step passed to the formatter must therefore stay equal.
 */
package nl.elletec.rng.nodes.delegates

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.StackedValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import nl.elletec.rng.data.entity.dni.BodyItem
import nl.elletec.rng.data.entity.dni.Data
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rtlnieuws.R
import java.util.Random
import kotlin.math.min

class DniBarChartAdapterDelegate(private val activity: Activity) : AdapterDelegate<@JvmSuppressWildcards List<Content2>>() {

   public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      val view = activity.layoutInflater
         .inflate(R.layout.viewholder_chart_bar, parent, false)
      return DniGraphViewHolder(view)
   }

   fun isDniBarChartItem(items: List<Content>, position: Int): Boolean {
      return items[position].type == ContentType.DNI_BAR_CHART
   }

   public override fun isForViewType(items: List<Content2>, position: Int): Boolean {
      // The Content2 list is handled as a list of Content so the type check in isDniBarChartItem
      // can be reused.
      val itemsList: List<Content> = items as List<Content>
      return isDniBarChartItem(itemsList, position)
   }

   protected fun bindChartItem(
      items: List<Content>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: List<Any?>) {
      val viewHolder = holder as DniGraphViewHolder
      // When the item data, or the Data inside it, is null, bindData is not called and nothing is
      // set on the chart.
      val bodyItem = items.get(position).data as BodyItem?

      bodyItem?.data?.let { viewHolder.bindData(it) }
   }

   public override fun onBindViewHolder(items: List<Content2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
      bindChartItem(items as List<Content>, position, holder, payloads)
   }


   class DniGraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      @BindView(R.id.chart) lateinit var chart: BarChart

      /**
       * These colors stay 0 until ButterKnife.bind in init fills them, which happens before the
       * chart setup below reads labelsColor.
       */
      @BindColor(R.color.dni_graph_labels) @JvmField var labelsColor: Int = 0
      @BindColor(R.color.dni_graph_bar1) @JvmField var barColor1: Int = 0
      @BindColor(R.color.dni_graph_bar2) @JvmField var barColor2: Int = 0
      @BindColor(R.color.dni_graph_bar3) @JvmField var barColor3: Int = 0


      init {
         ButterKnife.bind(this, itemView)

         with(chart) {
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)

            description.setEnabled(false)

            // If more than 60 values are displayed in the chart, no values will be
            // drawn.
            setMaxVisibleValueCount(60)

            // Scaling can now only be done on x- and y-axis separately.
            setPinchZoom(false)

            setDrawGridBackground(false)

            xAxis.apply {
               setPosition(XAxis.XAxisPosition.BOTTOM)
               setDrawGridLines(false)
               setDrawAxisLine(false)
               // A minimum of -100 leaves one bar step of space left of the first bar at x = 0. A
               // granularity of 100 matches the bar spacing, so each label falls under a bar.
               setAxisMinimum(-100f)
               setGranularity(100f)
               setTextColor(labelsColor)
               setTextSize(15f)
            }

            axisLeft.apply {
               setDrawGridLines(false)
               setDrawAxisLine(true)
               // Stacked values start from zero, so the left axis is pinned at 0.
               setAxisMinimum(0f)
               setTextColor(labelsColor)
               setTextSize(15f)
            }

            axisRight.setEnabled(false)

            setFitBars(true)
            animateY(1500)

            with(getLegend()) {
               setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
               setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
               setOrientation(Legend.LegendOrientation.HORIZONTAL)
               setDrawInside(false)
               setTextColor(labelsColor)
               setFormSize(8f)
               setTextSize(15f)
            }
         }
      }


      /**
       * Indexes 0 to 2 get the fixed bar colors and any later index gets a new random int on each
       * call. For example, size 2 gives [barColor1, barColor2] and size 0 gives an empty list.
       */
      private fun createBarColors(size: Int): List<Int?>? {
         val colors = arrayOfNulls<Int>(size)
         for (i in 0 until colors.size) {
            colors[i] = when (i) {
               0 -> barColor1
               1 -> barColor2
               2 -> barColor3
               else -> Random().nextInt()
            }
         }
         return colors.toList()
      }

      /**
       * The x maximum is labels.size * 100. For example, 5 labels give a maximum of 500 while bars
       * sit at 0 to 400.
       */
      fun bindData(data: Data) {
         // Labels...
         data.labels?.let { chart.xAxis.setAxisMaximum(it.size * 100.0f) }

         // valueSize ends as the shortest data array among non-null datasets. With lengths 4 and 3
         // there are 3 bars and the fourth value of the first dataset is dropped.
         val datasetCount = data.datasets?.size ?: 0
         val datasetNames = arrayOfNulls<String>(datasetCount)
         // Fill the first array of dataset names and
         // Determine the minimal number of entries of our datasets.
         var valueSize = Int.MAX_VALUE
         data.datasets?.forEachIndexed { index, value ->
            datasetNames[index] = value?.label
            value?.data?.let { valueSize = min(it.size, valueSize) }
         }
         // When no dataset had data, the minimum stays at Int.MAX_VALUE and is reset here so no
         // bars are built.
         if (valueSize == Int.MAX_VALUE) valueSize = 0

         val barDataEntries = ArrayList<BarEntry>()
         // A dataset that is null or has null data leaves its slot at the FloatArray default of 0,
         // and a null value becomes 0 as well.
         for (i in 0 until valueSize) {
            // Create a data value for each data set (0.0f if no value).
            val values = FloatArray(datasetCount)

            // Fill the data value of each data set into the multi-data set of this bar.
            data.datasets?.forEachIndexed { index, value ->
               value?.data?.let { values[index] = it[i]?.toFloat() ?: 0.0f }
            }

            // The x position is i * 100, so bar 2 sits at 200, which DniLabelFormatter maps back
            // to labels[2].
            val barEntry = BarEntry((i * 100f), values)
            barDataEntries.add(barEntry)
         }

         val xf = DniLabelFormatter(100f, data)
         chart.getXAxis().setValueFormatter(xf)

         val set = BarDataSet(barDataEntries, "")
         set.setDrawIcons(false)
         set.setDrawValues(false)
         // There is one color and one stack label per dataset, in dataset order, so the legend
         // shows each dataset as its own entry.
         set.setColors(createBarColors(datasetCount))
         set.setStackLabels(datasetNames)
         set.setHighlightEnabled(false)

         val barDataSets = ArrayList<IBarDataSet>()
         barDataSets.add(set)
         val barData = BarData(barDataSets)
         // A width of 70 on a spacing of 100 leaves a gap of 30 between bars.
         barData.setBarWidth(70f)
         barData.setValueFormatter(StackedValueFormatter(true, "", 1))
         barData.setValueTextColor(Color.WHITE)

         chart.setData(barData)
      }


      /**
       * The index is value / step truncated toward zero: 200 gives labels[2], while -100 gives -1
       * and yields an empty string. Out-of-range indexes, null labels and null label entries also
       * give an empty string.
       */
      class DniLabelFormatter(val step: Float, val data: Data) : ValueFormatter() {
         override fun getAxisLabel(value: Float, axis: AxisBase): String {
            val index = (value / step).toInt()
            val labels = data.labels
            val size = labels?.size ?: 0
            var formattedValue = ""
            if (index in 0..(size - 1)) {
               formattedValue = labels?.get(index).orEmpty()
            }
            return formattedValue
         }

      }
   }
}
