/*
 * ButterKnife binding for SectionFragment, extending the binding for ContentFragment. The
 * superclass constructor binds the inherited views first; then the required pull-to-refresh view
 * is looked up, and the lookup throws when it is missing.
 */
package nl.elletec.rng.nodes;

import android.view.View;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import nl.elletec.rng.ContentFragment_ViewBinding;
import nl.elletec.rng.R;

public class SectionFragment_ViewBinding extends ContentFragment_ViewBinding {
  private SectionFragment target;

  public SectionFragment_ViewBinding(SectionFragment target, View source) {
    super(target, source);

    this.target = target;

    target._pullToRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRecyclerView, "field '_pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own field is cleared before super.unbind clears the inherited ones.
    target._pullToRefreshRecyclerView = null;

    super.unbind();
  }
}
