/*
 * Shows WEBVIEW items as web pages inside a RecyclerView row, as a subclass of
 * ConsentAdapterDelegate. Binding takes the item's String data as the URL, passes it through
 * UrlUtils.addUserInfo, themes the WebView for the current dark mode setting and loads the page.
 * When there is no URL, it hides the WebView instead. Links clicked inside the page are not
 * followed in the row but handed to UrlUtils.openLink together with the activity.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.BillingManager;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import webview.WebViewConfigurator;

import org.greenrobot.eventbus.EventBus;

public class WebViewAdapterDelegate extends ConsentAdapterDelegate {

  private LayoutInflater inflater;
  /**
   * Kept so that link clicks in any bound WebView can be opened from this activity.
   */
  private Activity activity;
  private AnalyticsTracker consentStorage;
  private ConsentService consentTracker;
  private BillingManager consentConfig;

  public WebViewAdapterDelegate(Activity activity,
                                EventBus eventBus,
                                AnalyticsTracker analyticsTracker,
                                ConsentService consentService,
                                BillingManager consentConfig) {
    super(eventBus, consentService, consentConfig, analyticsTracker);
    this.inflater = activity.getLayoutInflater();
    this.activity = activity;
    this.consentStorage = analyticsTracker;
    this.consentTracker = consentService;
    this.consentConfig = consentConfig;
  }

  /**
   * For ContentAdapter, the older adapter, which passes only the activity: the services come
   * from the older graph (RngApplication.component()).
   */
  public WebViewAdapterDelegate(Activity activity) {
    this(activity,
        RngApplication.get(activity).component().eventBus(),
        RngApplication.get(activity).component().analyticsTracker(),
        RngApplication.get(activity).component().consentService(),
        RngApplication.get(activity).component().billingManager());
  }

  /**
   * Expects a WebViewHolder, which is what createDelegateViewHolder produces for the items that
   * isForViewType accepts.
   */
  @Override
  public void bindOtherViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    WebViewHolder webViewHolder = (WebViewHolder) holder;
    Content2 content = items.get(position);

    // Data that is not a String, null included, gives an empty URL, and the check below turns that
    // into a hidden WebView.
    String url = content.getData() instanceof String ? UrlUtils.addUserInfo((String) content.getData()) : "";

    // Applied on every bind, before the empty check, so a recycled WebView follows the current
    // dark mode setting even while hidden.
    WebViewConfigurator.applyTheme(webViewHolder.webView, RngApplication.getDarkMode());

    if (!TextUtils.isEmpty(url)) {

      webViewHolder.webView.getSettings().setJavaScriptEnabled(true);
      webViewHolder.webView.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
              final Activity activity = getActivity();
              UrlUtils.openLink(activity, url);
              return true;
          }
      });
      // Each bind with a URL calls loadUrl again, so rebinding a holder reloads its page.
      webViewHolder.webView.loadUrl(url);
      webViewHolder.webView.setVisibility(View.VISIBLE);
    } else {
      webViewHolder.webView.setVisibility(View.GONE);
    }
  }

  private Activity getActivity() {
    return activity;
  }

  @Override
  public boolean isForViewType(List<Content2> items, int position) {
    return items.get(position).getType() == ContentType.WEBVIEW;
  }

  @Override
  public RecyclerView.ViewHolder createDelegateViewHolder(ViewGroup parent) {
    return new WebViewHolder(inflater.inflate(R.layout.viewholder_web, parent, false));
  }

  /**
   * An inner class, so each holder keeps a reference to the delegate that created it.
   */
  public class WebViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.webView)
    public WebView webView;

    public WebViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
