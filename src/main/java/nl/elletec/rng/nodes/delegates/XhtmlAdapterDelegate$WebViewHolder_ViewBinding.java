/*
 * Connects XhtmlAdapterDelegate.WebViewHolder to its layout: the constructor stores the
 * R.id.webView view in the holder, and unbind clears that field and the target reference.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public class XhtmlAdapterDelegate$WebViewHolder_ViewBinding implements Unbinder {
  private XhtmlAdapterDelegate.WebViewHolder target;

  public XhtmlAdapterDelegate$WebViewHolder_ViewBinding(XhtmlAdapterDelegate.WebViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: ButterKnife throws if the layout lacks R.id.webView or it is not a
    // WebView.
    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    XhtmlAdapterDelegate.WebViewHolder target = this.target;
    // A second unbind throws because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
