/*
 * Connects a playlist block's view holder to the views in its inflated layout and releases them
 * again. The constructor looks up the list and title as required views, which make binding fail if
 * absent. The scroll button, more-videos button and title block are optional and may stay null.
 * Each button that is present gets a debounced click listener that calls back into the holder.
 * unbind works once: it clears the target and throws on any later call.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class PlaylistAdapterDelegate$BlockViewHolder_ViewBinding implements Unbinder {
  private PlaylistAdapterDelegate.BlockViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can remove the listener; null when the layout has
   * no scroll button.
   */
  private View scrollButtonView;

  private View moreVideoButtonView;

  public PlaylistAdapterDelegate$BlockViewHolder_ViewBinding(
      final PlaylistAdapterDelegate.BlockViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // findViewById gives null for a layout without this id, so the listener is attached only when
    // the view exists.
    view = source.findViewById(R.id.scrollButton);
    target.scrollButton = view;
    if (view != null) {
      scrollButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScrollButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.moreVideoButton);
    target.moreVideoButton = view;
    if (view != null) {
      moreVideoButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMoreVideosClicked();
        }
      });
    }
    target.titleBlock = source.findViewById(R.id.titleBlock);
  }

  @Override
  public void unbind() {
    PlaylistAdapterDelegate.BlockViewHolder target = this.target;
    // Clearing target first means a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.title = null;
    target.scrollButton = null;
    target.moreVideoButton = null;
    target.titleBlock = null;

    if (scrollButtonView != null) {
      scrollButtonView.setOnClickListener(null);
      scrollButtonView = null;
    }
    if (moreVideoButtonView != null) {
      moreVideoButtonView.setOnClickListener(null);
      moreVideoButtonView = null;
    }
  }
}
