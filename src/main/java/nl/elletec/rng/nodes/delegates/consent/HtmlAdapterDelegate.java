/*
 * Delegate built on ConsentAdapterDelegate that renders HTML and MAP_IFRAME list items in a
 * WebView. bindOtherViewHolder takes HTML from the item's data, adjusts iframe and Instagram embed
 * markup, and prepends two stylesheet links. It then loads the page relative to the app's assets.
 * Links tapped in the page go to UrlUtils.openLink instead of loading in place, and map items also
 * get a touch listener that keeps focus on the WebView.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.BillingManager;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import webview.WebViewConfigurator;

import org.greenrobot.eventbus.EventBus;

public class HtmlAdapterDelegate extends nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate {

	protected EventBus callback;
	private LayoutInflater inflater;
	protected AnalyticsTracker clickHandler;
	protected ConsentService consentManager;
	protected BillingManager consentHelper;
	private Activity activity;

	public HtmlAdapterDelegate(Activity activity, EventBus callback,
									AnalyticsTracker clickHandler, ConsentService consentManager, BillingManager consentHelper) {
		super(callback, consentManager, consentHelper, clickHandler);
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
		this.callback = callback;
		this.clickHandler = clickHandler;
		this.consentManager = consentManager;
		this.consentHelper = consentHelper;
	}

	/**
	 * For ContentAdapter, the older adapter, which passes only the activity: the services come
	 * from the older graph (RngApplication.component()).
	 */
	public HtmlAdapterDelegate(Activity activity) {
		this(activity,
				RngApplication.get(activity).component().eventBus(),
				RngApplication.get(activity).component().analyticsTracker(),
				RngApplication.get(activity).component().consentService(),
				RngApplication.get(activity).component().billingManager());
	}

	@Override
	public void bindOtherViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		// Other holder types are ignored, so only holders built by createDelegateViewHolder are
		// filled.
		if (holder instanceof WebViewHolder) {
			WebViewHolder viewHolder = (WebViewHolder) holder;
			final Content2 content = items.get(position);
			String htmlContent;
			if (content.getData() instanceof String) {
				htmlContent = (String) content.getData();
			} else if (content.getData() instanceof Paragraph) {
				Paragraph paragraph = ((Paragraph) content.getData());
				htmlContent = paragraph.getText();
				// A paragraph without its own text falls back to the body of its reusable block,
				// when it has one; any other data type yields empty content.
				if (htmlContent == null && paragraph.getReusableBlock() != null) {
					htmlContent = paragraph.getReusableBlock().getBody();
				}
			} else {
				htmlContent = "";
			}
			// On empty or null content, the WebView is cleared so no earlier item stays visible.
			if (!TextUtils.isEmpty(htmlContent)) {
				final WebSettings settings = viewHolder.webView.getSettings();
				if (htmlContent.contains("<iframe")) {
					// The pattern matches any run of digits, including none, so width="560" and
					// width="" both become width="100%" and the embed fills the WebView.
					htmlContent = htmlContent.replaceAll("width=\"[0-9]*\"", "width=\"100%\"");
					htmlContent = htmlContent.replace("src=\"//static.newsportal.example/", "src=\"https://static.newsportal.example/");
				} else if (htmlContent.contains("instagram-media")) {
					// Instagram blockquotes only render once the platform's embed script runs, so
					// the markup is wrapped in a body that loads that script.
					htmlContent = "<body><script async defer src=\"https://platform.instagram.com/en_US/embeds.js\"></script>" + htmlContent + "</body>";
				}
				settings.setJavaScriptEnabled(true);
				settings.setDomStorageEnabled(true);
				// Returning true stops the WebView from navigating itself; the link opens through
				// UrlUtils.openLink with the activity instead.
				viewHolder.webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						UrlUtils.openLink(activity, url);
						return true;
					}
				});
				viewHolder.webView.setWebChromeClient(new WebChromeClient() {
					@Override
					public boolean onConsoleMessage(ConsoleMessage cm) {
						Timber.d(cm.message() + " -- From line "
								+ cm.lineNumber() + " of "
								+ cm.sourceId());
						return super.onConsoleMessage(cm);
					}
				});
				// Against the asset base URL, a CSS postfix P loads styleP.css after the shared
				// style.css, so its rules win ties of equal specificity. getStyleSheet() must not
				// return null here.
				String contentLink = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style"+content.getStyleSheet().getCssPostfix()+".css\" />";
				viewHolder.webView.loadDataWithBaseURL("file:///android_asset/", "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"+contentLink + htmlContent, "text/html; charset=utf-8", "UTF-8", null);

				if (items.get(position).getType() == ContentType.MAP_IFRAME) {
					viewHolder.webView.requestFocus(View.FOCUS_DOWN);
					// Take focus on touch so the embedded map receives the gestures
					viewHolder.webView.setOnTouchListener((v, event) -> {
						int action = event.getAction();
						switch (action) {
							case MotionEvent.ACTION_DOWN:
							case MotionEvent.ACTION_UP:
								if (!v.hasFocus()) {
									v.requestFocus();
								}
								break;
						}
						// Returning false leaves the event unconsumed, so the WebView still
						// handles the gesture after focus is taken.
						return false;
					});
				} else {
					viewHolder.webView.requestFocus();
				}
				// Applies the shared app-wide WebView configuration after the settings and clients
				// set above.
				WebViewConfigurator.configure(viewHolder.webView, RngApplication.webViewConfig);
			} else {
				viewHolder.webView.loadUrl("about:blank");
			}
		}
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		ContentType type = items.get(position).getType();
		// Both types share this delegate; only MAP_IFRAME gets the touch and focus handling during
		// bind.
		return type == ContentType.HTML || type == ContentType.MAP_IFRAME;
	}

	@Override
	public RecyclerView.ViewHolder createDelegateViewHolder(ViewGroup parent) {
		return new WebViewHolder(inflater.inflate(R.layout.viewholder_web, parent, false));
	}

	/**
	 * Inner holder whose webView field is filled by ButterKnife.bind through the matching view
	 * binding class.
	 */
	public class WebViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.webView)
		public WebView webView;

		public WebViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
