/*
 * Wires the search button in a dashboard row to its holder. The constructor looks up the required
 * searchButton view and attaches a debouncing click listener that forwards each accepted click to
 * onSearchClicked. It keeps the view so that unbind can detach the listener and drop both
 * references.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class DashboardSearchButtonAdapterDelegate$SearchButtonViewHolder_ViewBinding implements Unbinder {
    private DashboardSearchButtonAdapterDelegate.SearchButtonViewHolder target;

    private View searchButton;

    public DashboardSearchButtonAdapterDelegate$SearchButtonViewHolder_ViewBinding(DashboardSearchButtonAdapterDelegate.SearchButtonViewHolder target, View source) {
        this.target = target;

        // The description string names the target method, so a layout without searchButton yields
        // an error that points at onSearchClicked.
        View view = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchClicked'");
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DashboardSearchButtonAdapterDelegate.SearchButtonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The anonymous listener captured target, so removing it stops the view from keeping the
        // holder reachable after unbind.
        searchButton.setOnClickListener(null);
        searchButton = null;
    }
}
