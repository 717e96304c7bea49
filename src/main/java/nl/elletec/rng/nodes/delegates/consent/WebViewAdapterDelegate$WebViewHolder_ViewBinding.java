/*
 * Binds WebViewAdapterDelegate.WebViewHolder to its layout by looking up the required WebView by
 * id. unbind clears that field and throws if it is called a second time.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class WebViewAdapterDelegate$WebViewHolder_ViewBinding implements Unbinder {
  private WebViewAdapterDelegate.WebViewHolder target;

  public WebViewAdapterDelegate$WebViewHolder_ViewBinding(WebViewAdapterDelegate.WebViewHolder target, View source) {
    this.target = target;

    // Throws when the layout has no such id or the view found is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewAdapterDelegate.WebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
