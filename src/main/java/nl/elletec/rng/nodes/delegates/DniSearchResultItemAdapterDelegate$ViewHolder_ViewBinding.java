/*
 * Binds a search result row with ButterKnife, storing its title and subtext views on the holder;
 * unbind nulls both again.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class DniSearchResultItemAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private DniSearchResultItemAdapterDelegate.ViewHolder target;

  public DniSearchResultItemAdapterDelegate$ViewHolder_ViewBinding(DniSearchResultItemAdapterDelegate.ViewHolder target, View source) {
    this.target = target;
    // The field and id names differ: titleView is bound to the view with id text, and subtextView
    // to the view with id subtext.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text, "field 'titleView'", TextView.class);
    target.subtextView = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'subtextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DniSearchResultItemAdapterDelegate.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.subtextView = null;
  }
}
