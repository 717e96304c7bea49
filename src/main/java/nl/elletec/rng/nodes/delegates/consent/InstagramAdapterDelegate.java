/*
 * Delegate built on ConsentAdapterDelegate that shows ARTICLE_PARAGRAPH_INSTAGRAM items as
 * embedded posts. Binding takes the post URL from the item's Paragraph and asks
 * InstagramRepository for the embed data. When the response arrives, its HTML is loaded into the
 * holder's WebView. Each holder keeps the post URL and its current subscription, so a recycled
 * holder drops the request for its previous item, and taps inside the embed open the bound post.
 */
package nl.elletec.rng.nodes.delegates.consent;

import com.squareup.picasso.Picasso;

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

import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.InstagramResponse;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import webview.WebViewConfigurator;

import org.greenrobot.eventbus.EventBus;

public class InstagramAdapterDelegate extends ConsentAdapterDelegate {

	protected LayoutInflater inflater;
	protected Activity activity;
	protected Picasso _picasso;
	protected InstagramRepository _instagramService;
	protected AnalyticsTracker clickHandler;
	protected EventBus callback;
	protected ConsentService consentManager;
	protected BillingManager consentHelper;

	public InstagramAdapterDelegate(Activity activity,
									InstagramRepository _instagramService, Picasso imageLoader, EventBus callback,
									AnalyticsTracker clickHandler, ConsentService consentManager, BillingManager consentHelper) {
		super(callback, consentManager, consentHelper, clickHandler);
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
		this._picasso = imageLoader;
		this._instagramService = _instagramService;
		this.callback = callback;
		this.clickHandler = clickHandler;
		this.consentManager = consentManager;
		this.consentHelper = consentHelper;
	}

	/**
	 * For ContentAdapter, the older adapter, which passes only the activity: the services come
	 * from the older graph (RngApplication.component()).
	 */
	public InstagramAdapterDelegate(Activity activity) {
		this(activity,
				RngApplication.get(activity).component().instagramRepository(),
				RngApplication.get(activity).component().picasso(),
				RngApplication.get(activity).component().eventBus(),
				RngApplication.get(activity).component().analyticsTracker(),
				RngApplication.get(activity).component().consentService(),
				RngApplication.get(activity).component().billingManager());
	}

	@Override
	public void bindOtherViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
		// The cast assumes the holder came from createDelegateViewHolder; any other holder type
		// throws ClassCastException.
		final InstagramViewHolder viewHolder = (InstagramViewHolder) holder;
		final Content2 content = items.get(position);

		// Data other than a Paragraph, or an empty URL, starts no request.
		if (content.getData() instanceof Paragraph) {
			Paragraph paragraph = (Paragraph) content.getData();
			String url = paragraph.getUrl();
			if (!TextUtils.isEmpty(url)) {
				// Drop a trailing quote left over from the embed markup
				if (url.endsWith("\"")) {
					url = url.substring(0, url.length() - 1);
				}
				// Stored so the holder's WebViewClient can open this post when the embed is
				// tapped.
				viewHolder.postUrl = url;
				// Disposing the previous request keeps a late response for an earlier item from
				// loading into this recycled holder.
				if (viewHolder.subscription != null) {
					viewHolder.subscription.dispose();
				}
				// Successful responses go to loadInstagramPost; errors are only logged with
				// Timber.
				viewHolder.subscription = _instagramService.fetchInstagramData(url).subscribe(instagramResponse
						-> loadInstagramPost(viewHolder, instagramResponse), Timber::e);
			}
		}
	}

	@Override
	public boolean isForViewType(List<Content2> items, int position) {
		return items.get(position).getType() == ContentType.ARTICLE_PARAGRAPH_INSTAGRAM;
	}

	/**
	 * A null response is ignored. Otherwise the embed HTML loads with instagram.com as the base
	 * URL, so its relative links and scripts resolve there. The throws Exception clause is allowed
	 * by the Rx consumer lambda that calls it.
	 */
	private static void loadInstagramPost(InstagramViewHolder holder, InstagramResponse instagramResponse) throws Exception {
		if (instagramResponse != null) {
			holder.webView.loadDataWithBaseURL("https://instagram.com", instagramResponse.getHtml(), "text/html", "UTF-8", null);
		}
	}

	@Override
	public RecyclerView.ViewHolder createDelegateViewHolder(ViewGroup parent) {
		return new InstagramViewHolder(inflater.inflate(R.layout.viewholder_instagram, parent, false));
	}

	/**
	 * Static holder with JavaScript enabled so the embed markup can run, and with its scroll bars
	 * hidden.
	 */
	static class InstagramViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.webView)
		public WebView webView;

		String postUrl;
		Disposable subscription;

		public InstagramViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Any navigation other than about:blank opens the stored post URL rather than
					// the URL that was clicked, and returning true keeps the WebView on the embed.
					if (!url.equals("about:blank")) {
						UrlUtils.openUrl(view.getContext(), postUrl);
					}
					return true;
				}
			});
			// The app-wide WebView settings are applied once, when the holder is created, rather
			// than on every bind.
			WebViewConfigurator.configure(webView, RngApplication.webViewConfig);
		}
	}
}
