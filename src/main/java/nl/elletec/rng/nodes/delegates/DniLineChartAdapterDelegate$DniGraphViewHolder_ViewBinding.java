/*
 * Binds a line-chart holder with ButterKnife. Three bar colours and a label colour are resolved
 * from the row's context before the chart view is looked up. unbind clears only the chart, because
 * the colours hold no view.
 */
package nl.elletec.rng.nodes.delegates;

import android.content.Context;
import android.view.View;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class DniLineChartAdapterDelegate$DniGraphViewHolder_ViewBinding implements Unbinder {
  private DniLineChartAdapterDelegate.DniGraphViewHolder target;

  public DniLineChartAdapterDelegate$DniGraphViewHolder_ViewBinding(DniLineChartAdapterDelegate.DniGraphViewHolder target, View source) {
    this.target = target;
    Context context = source.getContext();
    target.barColor1 = ContextCompat.getColor(context, R.color.dni_graph_bar1);
    target.barColor2 = ContextCompat.getColor(context, R.color.dni_graph_bar2);
    target.barColor3 = ContextCompat.getColor(context, R.color.dni_graph_bar3);
    target.labelsColor = ContextCompat.getColor(context, R.color.dni_graph_labels);
    // The chart lookup runs last, so if the layout lacks the chart, the colours are already set
    // when the required lookup fails.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    DniLineChartAdapterDelegate.DniGraphViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.chart = null;
  }
}
