/*
 * Connects a quote row's holder to its text and line views, and clears both on unbind. Only the
 * text view is required.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

public class BlockQuoteAdapterDelegate$BlockQuoteViewHolder_ViewBinding implements Unbinder {
  private BlockQuoteAdapterDelegate.BlockQuoteViewHolder target;

  public BlockQuoteAdapterDelegate$BlockQuoteViewHolder_ViewBinding(BlockQuoteAdapterDelegate.BlockQuoteViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // This is a plain findViewById, so a layout without the line id leaves lineView null. The
    // delegate checks for that before coloring the line.
    target.lineView = source.findViewById(R.id.line);
  }

  @Override
  public void unbind() {
    BlockQuoteAdapterDelegate.BlockQuoteViewHolder target = this.target;
    // Calling unbind twice fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.lineView = null;
  }
}
