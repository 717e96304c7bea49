/*
 * Binds the greyLine view of a DividerViewHolder, and unbind nulls it again, throwing if called a
 * second time.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public class GreyDividerAdapterDelegate$DividerViewHolder_ViewBinding implements Unbinder {
  private GreyDividerAdapterDelegate.DividerViewHolder target;

  @UiThread
  public GreyDividerAdapterDelegate$DividerViewHolder_ViewBinding(GreyDividerAdapterDelegate.DividerViewHolder target,
      View source) {
    this.target = target;

    // Plain findViewById is used, so greyLine is null when the layout lacks that id, and the
    // delegate's bind checks for that.
    target.greyLine = source.findViewById(R.id.greyLine);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreyDividerAdapterDelegate.DividerViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.greyLine = null;
  }
}
