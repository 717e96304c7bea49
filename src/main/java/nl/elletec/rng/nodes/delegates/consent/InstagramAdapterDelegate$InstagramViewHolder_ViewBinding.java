/*
 * Fills the InstagramViewHolder's webView field from the holder's view. The constructor requires a
 * view with id webView of type WebView in source. unbind nulls both that field and the stored
 * target, so calling unbind twice throws IllegalStateException.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class InstagramAdapterDelegate$InstagramViewHolder_ViewBinding implements Unbinder {
  private InstagramAdapterDelegate.InstagramViewHolder target;

  public InstagramAdapterDelegate$InstagramViewHolder_ViewBinding(
      InstagramAdapterDelegate.InstagramViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InstagramAdapterDelegate.InstagramViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
