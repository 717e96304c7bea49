/*
 * Reuses NodeTitleAdapterDelegate's binding for DNI_CHART_TITLE entries. Only the layout inflated
 * into the TitleViewHolder differs.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class DniChartTitleAdapterDelegate extends NodeTitleAdapterDelegate {

    public DniChartTitleAdapterDelegate(Activity context) {
	    super(context);
    }
    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.DNI_CHART_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // layoutInflater is inherited from NodeTitleAdapterDelegate; the view is not attached to
        // parent because RecyclerView does that.
        return new TitleViewHolder(layoutInflater.inflate(R.layout.viewholder_dni_chart_title, parent, false));
    }
}
