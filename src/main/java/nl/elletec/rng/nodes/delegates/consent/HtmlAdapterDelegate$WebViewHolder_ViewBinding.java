/*
 * Binds the WebViewHolder's webView field from the holder's view. The constructor looks up
 * R.id.webView in source and casts it to WebView, failing if it is missing. unbind clears both the
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class HtmlAdapterDelegate$WebViewHolder_ViewBinding implements Unbinder {
  private HtmlAdapterDelegate.WebViewHolder target;

  public HtmlAdapterDelegate$WebViewHolder_ViewBinding(HtmlAdapterDelegate.WebViewHolder target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlAdapterDelegate.WebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
