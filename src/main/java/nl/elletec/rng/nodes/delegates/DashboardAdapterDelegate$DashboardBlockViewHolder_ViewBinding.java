/*
 * Connects a dashboard block holder to its inflated row: the constructor looks up the title and
 * the nested list by id and stores them in the holder's fields, and unbind clears them again. Both
 * lookups are required, so a layout lacking either view makes Utils.findRequiredViewAsType throw
 * during construction.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class DashboardAdapterDelegate$DashboardBlockViewHolder_ViewBinding implements Unbinder {
    private DashboardAdapterDelegate.DashboardBlockViewHolder target;

    public DashboardAdapterDelegate$DashboardBlockViewHolder_ViewBinding(DashboardAdapterDelegate.DashboardBlockViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DashboardAdapterDelegate.DashboardBlockViewHolder target = this.target;
        // The target reference doubles as the already-cleared marker: it is nulled on the first
        // call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
    }
}
