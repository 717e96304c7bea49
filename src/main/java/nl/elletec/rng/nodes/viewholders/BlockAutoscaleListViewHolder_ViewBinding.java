/*
 * Binds the views, one click handler and two colour resources of a BlockAutoscaleListViewHolder
 * from an inflated view, and clears the view bindings again on unbind. The constructor requires
 * the list RecyclerView, treats the scroll button as optional and forwards its clicks to
 * onScrollButtonClicked, then resolves both autoscale colours from the source view's context.
 * unbind may run once; it nulls the holder's view fields and detaches the click listener.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BlockAutoscaleListViewHolder_ViewBinding implements Unbinder {
  private BlockAutoscaleListViewHolder target;

  private View scrollButtonView;

  public BlockAutoscaleListViewHolder_ViewBinding(BlockAutoscaleListViewHolder target, View source) {
    this.target = target;

    View view;
    // Required: the lookup throws when the layout has no view with this id or it is not a
    // RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Optional: when the id is absent the field stays null and no listener is attached.
    view = source.findViewById(R.id.scrollButton);
    target.scrollButton = view;
    if (view != null) {
      scrollButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onScrollButtonClicked(clickedView);
        }
      });
    }

    Context context = source.getContext();
    target._autoscaleDarkColor = ContextCompat.getColor(context, R.color.autoscale_dark_theme);
    target._autoscaleLightColor = ContextCompat.getColor(context, R.color.autoscale_light_theme);
  }

  @Override
  public void unbind() {
    BlockAutoscaleListViewHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.scrollButton = null;

    if (scrollButtonView != null) {
      scrollButtonView.setOnClickListener(null);
      scrollButtonView = null;
    }
  }
}
