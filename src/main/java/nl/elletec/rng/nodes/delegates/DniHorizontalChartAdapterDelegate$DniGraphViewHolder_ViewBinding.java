/*
 * Binds a horizontal bar-chart holder with ButterKnife. It stores the chart view, a label colour
 * and one bar colour, and unbind clears only the chart, since the colours are plain ints.
 */
package nl.elletec.rng.nodes.delegates;

import android.content.Context;
import android.view.View;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class DniHorizontalChartAdapterDelegate$DniGraphViewHolder_ViewBinding implements Unbinder {
  private DniHorizontalChartAdapterDelegate.DniGraphViewHolder target;

  public DniHorizontalChartAdapterDelegate$DniGraphViewHolder_ViewBinding(DniHorizontalChartAdapterDelegate.DniGraphViewHolder target, View source) {
    this.target = target;
    Context context = source.getContext();
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", HorizontalBarChart.class);
    target.labelsColor = ContextCompat.getColor(context, R.color.dni_graph_labels);
    // Only the second of the bar colours is used here, as this chart holder has a single bar
    // colour field.
    target.barColor = ContextCompat.getColor(context, R.color.dni_graph_bar2);
  }

  @Override
  public void unbind() {
    DniHorizontalChartAdapterDelegate.DniGraphViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.chart = null;
  }
}
