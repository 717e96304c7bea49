/*
 * Binds the required inner list of a PodcastListViewHolder, throwing if the layout lacks it, and
 * nulls it again on unbind.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class PodcastListViewHolder_ViewBinding implements Unbinder {
  private PodcastListViewHolder target;

  public PodcastListViewHolder_ViewBinding(PodcastListViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PodcastListViewHolder target = this.target;
    // The target is cleared here, so a second unbind reaches the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
