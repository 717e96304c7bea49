/*
 * Shows ARTICLE_PARAGRAPH_TWEET items in a RecyclerView as embedded tweets, and takes the event
 * bus, consent, billing and analytics services through its ConsentAdapterDelegate superclass.
 * Binding checks the item's Paragraph, records the tweet id on the holder, shows a spinner and
 * asks EmbeddedTwitterRepository for the tweet's HTML in the current light or dark theme. The
 * callback, loadTweet, puts that HTML into the holder's WebView only if the holder still carries
 * the same id. Links opened from the tweet go through openUrl to an external app.
 */
package nl.elletec.rng.nodes.delegates.consent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.BillingManager;

import socialmedia.ContinuationUtils;
import socialmedia.EmbeddedTwitterRepository;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.data.entity.model.TwitterResponse;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rtlnieuws.R;

import timber.log.Timber;

import webview.WebViewConfigurator;

import org.greenrobot.eventbus.EventBus;

public class TweetAdapterDelegate extends ConsentAdapterDelegate {

  private final LayoutInflater inflater;
  private final Context context;

  private final EmbeddedTwitterRepository tweetLoader;

  public TweetAdapterDelegate(Activity activity,
                              EventBus eventBus,
                              AnalyticsTracker analyticsTracker,
                              ConsentService consentService,
                              BillingManager consentConfig,
                               EmbeddedTwitterRepository tweetLoader) {
    super(eventBus, consentService, consentConfig, analyticsTracker);
    this.inflater = activity.getLayoutInflater();
    this.context = activity;
    this.tweetLoader = tweetLoader;
  }

  /**
   * For ContentAdapter, the older adapter, which passes only the activity: the services come
   * from the older graph (RngApplication.component()).
   */
  public TweetAdapterDelegate(Activity activity) {
    this(activity,
        RngApplication.get(activity).component().eventBus(),
        RngApplication.get(activity).component().analyticsTracker(),
        RngApplication.get(activity).component().consentService(),
        RngApplication.get(activity).component().billingManager(),
        RngApplication.get(activity).component().embeddedTwitterRepository());
  }

  /**
   * Each early return leaves the holder untouched. This covers holders of another type, data that
   * is not a Paragraph of type TWEET_PARAGRAPH with a tweet, and the tweet id -1, which is also
   * the holder's value for no tweet bound.
   */
  @Override
  public void bindOtherViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {

    if (holder instanceof TweetViewHolder) {
      TweetViewHolder tweetViewHolder = (TweetViewHolder) holder;
      Content2 content = items.get(position);

      if (content.getData() == null || !(content.getData() instanceof Paragraph)) return;

      Paragraph paragraph = (Paragraph) content.getData();

      if (paragraph.getType() != Paragraph.ElementType.TWEET_PARAGRAPH || paragraph.getTweet() == null) return;

      final long id = paragraph.getTweet().getId();

      if (id == -1) {
        return;
      }

      // Already loaded
      if (tweetViewHolder.tweet.getVisibility() == View.VISIBLE) {
        // A visible WebView with the same id is already showing this tweet, so nothing is fetched
        // again. A different id means the holder was recycled, so the old tweet is hidden until
        // the new one loads.
        if (tweetViewHolder.tweetId == id) return;
        tweetViewHolder.tweet.setVisibility(View.GONE);
      }
      // Set before the fetch so that loadTweet can drop late results. If a holder bound to tweet 5
      // is rebound to tweet 7 before the response for 5 arrives, tweetId is 7 and that response is
      // ignored.
      tweetViewHolder.tweetId = id;

      // Hidden again by loadTweet once the fetch completes.
      tweetViewHolder.loadingProgressBar.show();

      // The theme name sent here and the WebView theme applied in loadTweet are both read from
      // RngApplication.getDarkMode().
      tweetLoader.fetchEmbeddedTwitterView(paragraph.getTweet().getTwitterUrl(), getThemeName(), ContinuationUtils.createContinuation((response, throwable) -> loadTweet(id, tweetViewHolder, response, throwable)));
    }
  }

  /**
   * On failure this logs and hides the spinner. The WebView stays hidden, so the next bind tries
   * the fetch again.
   */
  private void loadTweet(long id, TweetViewHolder tweetViewHolder, TwitterResponse response, Throwable throwable) {
    // A mismatch means the holder now shows another tweet, so this result must not touch its
    // views.
    if (tweetViewHolder.tweetId != id) return;
    if (throwable != null) {
      Timber.e( throwable, "Error loading tweet %s", id);
      tweetViewHolder.loadingProgressBar.hide();
    } else {
      tweetViewHolder.tweet.getSettings().setJavaScriptEnabled(true);
      tweetViewHolder.tweet.getSettings().setDomStorageEnabled(true);
      tweetViewHolder.tweet.setHorizontalScrollBarEnabled(false);
      tweetViewHolder.tweet.setVerticalScrollBarEnabled(false);
      tweetViewHolder.tweet.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
              return handleWebViewUrl(url);
          }
      });
      // The base URL gives the inline HTML a twitter.com origin, and relative links and
      // same-origin rules in the page resolve against it.
      tweetViewHolder.tweet.loadDataWithBaseURL("https://twitter.com", response.getHtml(), "text/html", "UTF-8", "");
      WebViewConfigurator.applyTheme(tweetViewHolder.tweet, RngApplication.getDarkMode());
      tweetViewHolder.loadingProgressBar.hide();
      tweetViewHolder.tweet.setVisibility(View.VISIBLE);
    }
  }

  private boolean handleWebViewUrl(String url) {
    return openUrl(url);
  }

  // Opens the link in the Twitter app, falling back to any app that can view it
  private boolean openUrl(String url) {
    // An about:blank load starts no activity. Any other URL is first sent to the package
    // com.twitter.android.
    if (!url.equalsIgnoreCase("about:blank")) {
      final Uri uri = Uri.parse(url);
      final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.setPackage("com.twitter.android");
      try {
        context.startActivity(intent);
      } catch (ActivityNotFoundException ex) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    }
    // Always true, about:blank included, so the WebView itself never navigates and the embedded
    // tweet stays in place.
    return true;
  }

  @Override
  public boolean isForViewType(List<Content2> items, int position) {
    // Only the item type is checked here. bindOtherViewHolder checks the payload again, because a
    // tweet-typed item may still hold data that is not a tweet Paragraph.
    return items.get(position).getType() == ContentType.ARTICLE_PARAGRAPH_TWEET;
  }

  @Override
  public RecyclerView.ViewHolder createDelegateViewHolder(ViewGroup parent) {
    return new TweetViewHolder(inflater.inflate(R.layout.viewholder_tweet, parent, false));
  }

  private String getThemeName() {
    return RngApplication.getDarkMode() ? "dark" : "light";
  }

  public static class TweetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.frame) public View frame;
    @BindView(R.id.tweet) public WebView tweet;
    @BindView(R.id.loading) public ContentLoadingProgressBar loadingProgressBar;
    /**
     * -1 means no tweet is bound yet. The field is private, but the enclosing delegate reads and
     * writes it.
     */
    private long tweetId = -1;

    public TweetViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
