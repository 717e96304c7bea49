/*
 * Shows XHTML blocks for BLOCK_XHTML entries in a WebView. Binding sets the entry's style sheet on
 * the holder, takes a URL from String data or from a Paragraph's XHTML block, and asks the holder
 * to load it. The holder fetches premium content for that URL through ContentService and writes
 * the returned HTML into the WebView with stylesheet links prepended. Pending fetches are disposed
 * when a new URL is loaded and when the holder is recycled, so an old result does not land in a
 * reused view.
 */
package nl.elletec.rng.nodes.delegates;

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

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.data.entity.XhtmlContent;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class XhtmlAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Passed to each holder at creation, so it must be set before the first onCreateViewHolder
     * call.
     */
    protected ContentService _contentService;

    public XhtmlAdapterDelegate(Activity activity, ContentService _contentService) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._contentService = _contentService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (XhtmlAdapterDelegate_MembersInjector).
     */
    public XhtmlAdapterDelegate(Activity activity) {
        // Passes a null service and then lets the component's inject call supply it.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Not attached to parent; RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.viewholder_web, parent, false);
        return new WebViewHolder(view, _contentService);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_XHTML;
    }


    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        //noinspection ConstantConditions
        WebViewHolder wHolder = (WebViewHolder) holder;
        Content2 content = items.get(position);

        // Set before loading because loadContent reads the style sheet when the fetched content
        // arrives.
        wHolder.setStyleSheet(content.styleSheet);

        // String data is used as the URL itself; a Paragraph gives its XHTML block's URL, and a
        // missing block or URL loads nothing.
        if (content.getData() instanceof String) {
            wHolder.loadUrl((String) content.getData());
        } else if (content.getData() instanceof Paragraph) {
            Paragraph paragraph = (Paragraph) content.getData();
            if (paragraph.getXhtmlBlock() != null) {
                String url = paragraph.getXhtmlBlock().getUrl();
                if (url != null) {
                    wHolder.loadUrl(url);
                }
            }
        }

        // Runs on every bind, applying the shared RngApplication.webViewSettings to this holder's
        // WebView.
        webview.WebViewConfigurator.configure(wHolder.webView, RngApplication.webViewSettings);
    }

    /**
     * Disposing the pending fetch on recycle keeps a response for the old item from loading into
     * the reused view.
     */
    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((WebViewHolder) holder).disposables.clear();
    }

    /**
     * Owns one WebView and its content fetch; the style sheet has to be set before loadUrl's
     * result arrives.
     */
    public class WebViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds at most one fetch, because loadUrl clears it before adding the next.
         */
        private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
        private ContentService contentService;

        @BindView(R.id.webView)
        public WebView webView;

        public WebViewHolder(View itemView, ContentService contentService) {
            super(itemView);
            this.contentService = contentService;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives each fetched XhtmlContent; null content or empty HTML leaves the WebView
         * unchanged.
         */
        private void loadContent(XhtmlContent xhtmlContent) throws Exception {
            if (xhtmlContent != null) {
                String content = xhtmlContent.getContent();
                if (!TextUtils.isEmpty(content)) {
                    // Taps on links inside the page go to UrlUtils.openLink with the delegate's
                    // activity; returning true keeps the WebView from navigating itself.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            UrlUtils.openLink(XhtmlAdapterDelegate.this.activity, url);
                            return true;
                        }
                    });
                    webView.loadData(content, "text/html; charset=utf-8", "UTF-8");


                    // The second link's file name carries the style sheet's CSS postfix; a postfix
                    // X gives styleX.css.
                    String fontStyle = String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"style%s.css\" />", styleSheet.getCssPostfix());

                    String std = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />";
                    // Both links come before the content and resolve against the Android asset
                    // base URL, so style.css and the postfixed file are read from the app's
                    // assets.
                    webView.loadDataWithBaseURL("file:///android_asset/", std + fontStyle + content, "text/html; charset=utf-8", "UTF-8", null);
                }
            }
        }

        private StyleSheet styleSheet;

        public void loadUrl(String url) {
            disposables.clear();
            // Successful results go to loadContent and errors to Timber; the subscription is kept
            // so it can be disposed later.
            disposables.add(contentService
                    .fetchPremiumContent(url)
                    .subscribe(this::loadContent, timber.log.Timber::e));
        }

        public void setStyleSheet(StyleSheet styleSheet) {
            this.styleSheet = styleSheet;
        }
    }
}
