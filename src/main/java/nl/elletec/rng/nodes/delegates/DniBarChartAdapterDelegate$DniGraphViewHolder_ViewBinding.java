/*
 * Binds a bar-chart holder with ButterKnife. The constructor stores the chart view and resolves
 * four colours from the row's context, one for labels and three for bars. unbind clears only the
 * chart, because the colours are plain ints that hold no view.
 */
package nl.elletec.rng.nodes.delegates;

import android.content.Context;
import android.view.View;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class DniBarChartAdapterDelegate$DniGraphViewHolder_ViewBinding implements Unbinder {
  private DniBarChartAdapterDelegate.DniGraphViewHolder target;

  public DniBarChartAdapterDelegate$DniGraphViewHolder_ViewBinding(DniBarChartAdapterDelegate.DniGraphViewHolder target, View source) {
    this.target = target;
    // Colours are resolved once per holder from the row's context, so they follow that context's
    // resources.
    Context context = source.getContext();
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.labelsColor = ContextCompat.getColor(context, R.color.dni_graph_labels);
    target.barColor1 = ContextCompat.getColor(context, R.color.dni_graph_bar1);
    target.barColor2 = ContextCompat.getColor(context, R.color.dni_graph_bar2);
    target.barColor3 = ContextCompat.getColor(context, R.color.dni_graph_bar3);
  }

  @Override
  public void unbind() {
    DniBarChartAdapterDelegate.DniGraphViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.chart = null;
  }
}
