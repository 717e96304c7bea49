/*
 * Connects a show-more view holder to its layout. The show-more button is required and must be a
 * TextView, while the divider is optional and may stay null. Clicks on the button go through a
 * debouncing listener to onShowMoreButtonClicked. unbind clears the fields and the listener, and a
 * second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class ShowMoreDetailAdapterDelegate$ShowMoreViewHolder_ViewBinding implements Unbinder {
  private ShowMoreDetailAdapterDelegate.ShowMoreViewHolder target;

  private View showMoreButtonView;

  public ShowMoreDetailAdapterDelegate$ShowMoreViewHolder_ViewBinding(
      final ShowMoreDetailAdapterDelegate.ShowMoreViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.showMoreButton, "method 'onShowMoreButtonClicked'");
    target.showMoreButton = Utils.castView(view, R.id.showMoreButton, "field 'showMoreButton'", TextView.class);
    showMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowMoreButtonClicked();
      }
    });
    target.divider = source.findViewById(R.id.divider);

  }

  @Override
  public void unbind() {
    ShowMoreDetailAdapterDelegate.ShowMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMoreButton = null;
    target.divider = null;

    // No null check is needed because the required lookup in the constructor either found the
    // button or failed.
    showMoreButtonView.setOnClickListener(null);
    showMoreButtonView = null;
  }
}
