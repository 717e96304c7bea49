/*
 * Connects a BlockViewHolder's list and title fields to views in its item layout, and later
 * releases them. The constructor looks up each view by id under source and casts it, failing if a
 * view is missing or of another type. unbind clears both fields and the stored holder.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elletec.rng.R;

public class BlockBoulevardTrendingAdapterDelegate$BlockViewHolder_ViewBinding implements Unbinder {
  private BlockBoulevardTrendingAdapterDelegate.BlockViewHolder target;

  @UiThread
  public BlockBoulevardTrendingAdapterDelegate$BlockViewHolder_ViewBinding(
      BlockBoulevardTrendingAdapterDelegate.BlockViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockBoulevardTrendingAdapterDelegate.BlockViewHolder target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
  }
}
