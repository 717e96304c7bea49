/*
 * Wires a source row's holder to its item view: the constructor looks up the author and source
 * text views by id and stores them in the holder, and unbind drops them again, after which a
 * second unbind fails.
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
public class DniSourceAdapterDelegate$SourceViewHolder_ViewBinding implements Unbinder {
  private DniSourceAdapterDelegate.SourceViewHolder target;

  public DniSourceAdapterDelegate$SourceViewHolder_ViewBinding(DniSourceAdapterDelegate.SourceViewHolder target, View source) {
    this.target = target;
    // Throws if the layout lacks this id or holds another view class there; the quoted field name
    // goes into that error message.
    target.authorView = Utils.findRequiredViewAsType(source, R.id.author, "field 'authorView'", TextView.class);
    target.sourceView = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceView'", TextView.class);
  }

  @Override
  public void unbind() {
    DniSourceAdapterDelegate.SourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.authorView = null;
    target.sourceView = null;
  }
}
