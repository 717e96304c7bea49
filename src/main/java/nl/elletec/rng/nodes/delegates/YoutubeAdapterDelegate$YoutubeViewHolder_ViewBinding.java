/*
 * Connects YoutubeAdapterDelegate.YoutubeViewHolder to its layout. The constructor finds the
 * thumbnail, the optional title and subtitle, and the logo, which gets a debouncing click listener
 * that calls the holder's onLogoClicked. unbind clears the holder's view fields, removes the logo
 * listener and drops both references, and may run only once.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class YoutubeAdapterDelegate$YoutubeViewHolder_ViewBinding implements Unbinder {
  private YoutubeAdapterDelegate.YoutubeViewHolder target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View logoView;

  public YoutubeAdapterDelegate$YoutubeViewHolder_ViewBinding(
      final YoutubeAdapterDelegate.YoutubeViewHolder target, View source) {
    this.target = target;

    // thumb and the logo are required and throw if missing; title and subTitle are optional and
    // stay null when absent.
    target.thumb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", AspectRatioImageView.class);
    target.title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.logo, "method 'onLogoClicked'");
    logoView = view;
    // A debouncing listener drops rapid repeat clicks, so one quick double tap opens the video
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YoutubeAdapterDelegate.YoutubeViewHolder target = this.target;
    // A second unbind throws because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.subTitle = null;

    logoView.setOnClickListener(null);
    logoView = null;
  }
}
