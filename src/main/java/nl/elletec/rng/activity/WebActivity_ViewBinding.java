/*
 * Binds WebActivity's views from a root view and clears them again on unbind. The WebView and the
 * progress bar are required, so a layout without them fails at binding. The toolbar, section name,
 * toolbar layout and icon may be absent and are then left null, which is why WebActivity checks
 * them before use.
 */
package nl.elletec.rng.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;



public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target._webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
    target._loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading, "field '_loading'", ProgressBar.class);
    target._toolbarLayout = source.findViewById(R.id.toolbarLayout);
    target._toolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.toolbar, "field '_toolbar'", Toolbar.class);
    target._sectionName = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.sectionName, "field '_sectionName'", TextView.class);
    target._toolbarIcon = source.findViewById(R.id.toolbarIcon);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._webView = null;
    target._loading = null;
    target._toolbarLayout = null;
    target._toolbar = null;
    target._sectionName = null;
    target._toolbarIcon = null;
  }
}
