/*
 * Connects a BlockNieuwsWithSidePopularViewHolder to the views of its inflated layout and later
 * disconnects it. The constructor stores the grid and, when the layout has one, wires the more
 * button to the holder's click method. unbind reverses both steps and may run only once per
 * binding.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BlockWithSidePopularAdapterDelegate$BlockNieuwsWithSidePopularViewHolder_ViewBinding implements Unbinder {
    private BlockWithSidePopularAdapterDelegate.BlockNieuwsWithSidePopularViewHolder target;

    private View moreButton;

    public BlockWithSidePopularAdapterDelegate$BlockNieuwsWithSidePopularViewHolder_ViewBinding(final BlockWithSidePopularAdapterDelegate.BlockNieuwsWithSidePopularViewHolder target,
            View source) {
        this.target = target;

        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
        View view;
        // Looked up with findViewById rather than a required lookup, so a layout without
        // moreButton is accepted and simply gets no click listener.
        view = source.findViewById(R.id.moreButton);
        if (view != null) {
            moreButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onMoreButtonClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BlockWithSidePopularAdapterDelegate.BlockNieuwsWithSidePopularViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grid = null;

        if (moreButton != null) {
            moreButton.setOnClickListener(null);
            moreButton = null;
        }
    }
}
