/*
 * Binds the source row's views to its holder. The author view is required, and a debounced tap on
 * it passes the view to onParentClicked. The source and divider views may be missing and are then
 * left null. unbind clears all three fields and the listener, and throws if called twice.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class SourceAdapterDelegate$SourceViewHolder_ViewBinding implements Unbinder {
  private SourceAdapterDelegate.SourceViewHolder target;

  /**
   * Holds the author view only so unbind can remove its listener.
   */
  private View view2;

  public SourceAdapterDelegate$SourceViewHolder_ViewBinding(final SourceAdapterDelegate.SourceViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.author, "field 'authorView' and method 'onParentClicked'");
    // Binding fails unless the author view is a TextView.
    target.authorView = Utils.castView(view, R.id.author, "field 'authorView'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onParentClicked(clicked);
      }
    });
    target.sourceView = Utils.findOptionalViewAsType(source, R.id.source, "field 'sourceView'", TextView.class);
    target.divider = Utils.findOptionalViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
  }

  @Override
  public void unbind() {
    final SourceAdapterDelegate.SourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorView = null;
    target.sourceView = null;
    target.divider = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
