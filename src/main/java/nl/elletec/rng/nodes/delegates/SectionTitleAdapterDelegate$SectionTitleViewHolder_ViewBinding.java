/*
 * Connects a section title view holder to its layout. The title view is looked up as required,
 * while the divider, more button and title block are optional and may stay null. When a more
 * button is present, a click on it goes through a debouncing listener to the holder's
 * onMoreButtonClicked. unbind clears those fields and the listener, and a second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class SectionTitleAdapterDelegate$SectionTitleViewHolder_ViewBinding implements Unbinder {
  private SectionTitleAdapterDelegate.SectionTitleViewHolder target;

  private View moreButtonView;

  public SectionTitleAdapterDelegate$SectionTitleViewHolder_ViewBinding(final SectionTitleAdapterDelegate.SectionTitleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.divider = source.findViewById(R.id.divider);
    target.moreButton = source.findViewById(R.id.moreButton);
    if (target.moreButton != null) {
      view = target.moreButton;
      // Kept here so unbind can still detach the listener after the holder's own moreButton field
      // has been cleared.
      moreButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onMoreButtonClicked(clickedView);
        }
      });
    }
    target.titleBlock = source.findViewById(R.id.titleBlock);

  }

  @Override
  public void unbind() {
    SectionTitleAdapterDelegate.SectionTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.divider = null;
    target.moreButton = null;
    target.titleBlock = null;

    if (moreButtonView != null) {
      moreButtonView.setOnClickListener(null);
      moreButtonView = null;
    }
  }
}
