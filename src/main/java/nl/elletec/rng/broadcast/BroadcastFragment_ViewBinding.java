/*
 * Looks up the pull-to-refresh list view in a fragment's layout and stores it on the fragment's
 * field, then clears that field on unbind. The parent binding runs first when binding and last
 * when unbinding.
 */
package nl.elletec.rng.broadcast;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import butterknife.internal.Utils;

import nl.elletec.rng.ContentFragment_ViewBinding;
import nl.elletec.rtlnieuws.R;

public final class BroadcastFragment_ViewBinding extends ContentFragment_ViewBinding {
  private BroadcastFragment target;

  public BroadcastFragment_ViewBinding(BroadcastFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadcastFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind call throw.
    this.target = null;

    target.pullToRefreshRecyclerView = null;

    super.unbind();
  }
}
