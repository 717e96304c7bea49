/*
 * Wires a LinkToSectionViewHolder to its layout. It finds moreAboutButton as a TextView, forwards
 * its clicks to onMoreAboutClicked through a debouncing listener, and looks up the optional arrow
 * image. unbind nulls those fields, detaches the listener and throws on a second call.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class LinkToSectionAdapterDelegate$LinkToSectionViewHolder_ViewBinding implements Unbinder {
  private LinkToSectionAdapterDelegate.LinkToSectionViewHolder target;

  private View moreAboutView;

  @UiThread
  public LinkToSectionAdapterDelegate$LinkToSectionViewHolder_ViewBinding(final LinkToSectionAdapterDelegate.LinkToSectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as the moreAboutButton field and as the click source. A missing id
    // throws here.
    view = Utils.findRequiredView(source, R.id.moreAboutButton, "field 'moreAboutButton' and method 'onMoreAboutClicked'");
    // castView throws if the found view is not a TextView.
    target.moreAboutButton = Utils.castView(view, R.id.moreAboutButton, "field 'moreAboutButton'", TextView.class);
    moreAboutView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap calls onMoreAboutClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreAboutClicked(p0);
      }
    });
    // arrow is optional and stays null when the layout has no arrow id. The delegate checks for
    // that before tinting.
    target.arrow = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkToSectionAdapterDelegate.LinkToSectionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.moreAboutButton = null;
    target.arrow = null;

    // Removing the listener drops its captured reference to target.
    moreAboutView.setOnClickListener(null);
    moreAboutView = null;
  }
}
