/*
 * Connects a BroadcastTabsAdapterDelegate.TabsViewHolder to its layout by storing the required tab
 * layout, throwing if the layout has none, and clears that field on unbind, which throws if called
 * a second time.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.ModifiedTabLayout;

import nl.elletec.rtlnieuws.R;

public class BroadcastTabsAdapterDelegate$TabsViewHolder_ViewBinding implements Unbinder {
    private BroadcastTabsAdapterDelegate.TabsViewHolder target;

    public BroadcastTabsAdapterDelegate$TabsViewHolder_ViewBinding(BroadcastTabsAdapterDelegate.TabsViewHolder target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", ModifiedTabLayout.class);
    }

    @Override
    public void unbind() {
        BroadcastTabsAdapterDelegate.TabsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
    }
}
