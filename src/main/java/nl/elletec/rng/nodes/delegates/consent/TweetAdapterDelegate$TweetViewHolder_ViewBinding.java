/*
 * Binds a TweetAdapterDelegate.TweetViewHolder to its layout. The constructor looks up the frame,
 * the WebView and the loading bar by resource id and stores them in the holder's public fields,
 * and unbind clears those fields again.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class TweetAdapterDelegate$TweetViewHolder_ViewBinding implements Unbinder {
  private TweetAdapterDelegate.TweetViewHolder target;

  public TweetAdapterDelegate$TweetViewHolder_ViewBinding(TweetAdapterDelegate.TweetViewHolder target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredView(source, R.id.frame, "field 'frame'");
    target.tweet = Utils.findRequiredViewAsType(source, R.id.tweet, "field 'tweet'", WebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    TweetAdapterDelegate.TweetViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.tweet = null;
    target.loadingProgressBar = null;
  }
}
