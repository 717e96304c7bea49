package adapters;

import an.u_2;
import ui.adfree.AdFreeBannerDelegate;
import app.billing.BillingManager;
import app.adapters.AlertSuggestionAdapter;
import app.adapters.ArticlePopularDelegate;
import app.adapters.ArticleTagsDelegate;
import app.adapters.ArticleWithDateDelegate;
import app.adapters.AutoscaleFooterDelegate;
import app.adapters.AutoscaleListDelegate;
import app.adapters.AutoscaleOpeningDelegate;
import app.adapters.AutoscaleTitleDelegate;
import app.adapters.BigOpeningDelegate;
import app.adapters.BuienRadarMapDelegate;
import app.adapters.ColoredWhiteSpaceDelegate;
import app.adapters.ConsentAdDelegate;
import app.adapters.DarkArticleAdapterDelegate;
import app.adapters.DniSearchBarDelegate;
import app.adapters.LivestreamDelegate;
import app.adapters.MoreButtonDelegate;
import app.adapters.PodcastListDelegate;
import app.adapters.PromotedArticleDelegate;
import app.adapters.PuzzleAdapterDelegate;
import app.adapters.SectionItemArticleDelegate;
import app.adapters.SectionItemColumnDelegate;
import app.adapters.SettingsLinksDelegate;
import app.adapters.SmallOpeningDelegate;
import app.adapters.SocialButtonsDelegate;
import app.adapters.TagsSwitchDelegate;
import app.adapters.TimelineParagraphDelegate;
import app.adapters.VideoDelegate;
import app.adapters.WhiteSpaceDelegate;
import app.readstate.ReadStateRepository;
import socialmedia.EmbeddedTwitterRepository;
import app.subscriptions.SubscriptionManager;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockQuoteAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockquoteMagazineAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniBarChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniChartTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniHorizontalChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniLineChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSourceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.GreyDividerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.InlinePollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.InlinePollAdapterDelegate2;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeItemColumnAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeTitleDarkAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoActivationAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoInteractionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoSeriesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoStandardAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PromoVideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.RatingParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SettingsTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SourceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SummaryItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TextAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TextBoldAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.BlockAdsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.HtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.PremiumPromptAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.TweetAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.WebViewAdapterDelegate;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate;
import weather.TrafficAdapterDelegate;
import weather.WeatherCurrentAdapterDelegate;
import weather.WeatherForecastAdapterDelegate;
import weather.WeatherStationAdapterDelegate;

/**
 * RecyclerView adapter over a list of Content2 nodes. It forwards view type lookup, holder
 * creation, binding and the window attach and detach callbacks to delegateManager, together with
 * the same list and position.
 */
public class NodeListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Protected so subclasses can reach the same instance that the constructor fills. It is
     * assigned once, in the constructor.
     */
    protected nm.b_2<List<Content2>> delegateManager;
    /**
     * Null until setItems is called. getItemCount then reports 0, so RecyclerView asks for no
     * positions until a list arrives.
     */
    private List<Content2> items;

    /**
     * Every delegate receives the context cast to Activity. Any Context that is not an Activity
     * fails with a ClassCastException while the adapter is still being built. The bus, image
     * loader, tracker and repositories passed in are shared by all delegates, not created per
     * delegate. This constructor is the only place in this class where delegates are created; none
     * are added or removed later.
     */
    public NodeListAdapter(Context context,
                           zv.c_2 bus,
                           BillingManager billingManager,
                           AppConfig appConfig,
                           u_2 imageLoader,
                           AnalyticsTracker sessionService,
                           ConsentService consentService,
                           SubscriptionManager subscriptionManager,
                           ReadStateRepository readStateRepository,
                           VoteRepository voteRepository,
                           InstagramRepository instagramRepository,
                           WeatherRepository weatherRepository,
                           TrafficRepository trafficRepository,
                           DniService dniService,
                           ContentService contentService,
                           EmbeddedTwitterRepository embeddedTwitterRepository) {

        (delegateManager = new nm.b_2<>())
                .c(new TextAdapterDelegate((Activity)context))
                .c(new TextBoldAdapterDelegate((Activity)context))
                .c(new DashboardAdapterDelegate((Activity)context, bus, billingManager, appConfig))
                .c(new SocialButtonsDelegate((Activity)context, bus))
                .c(new SettingsLinksDelegate((Activity)context))
                .c(new ImageAdapterDelegate((Activity)context, imageLoader))
                .c(new EventHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new EventDetailsAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new BuienRadarMapDelegate((Activity)context))
                .c(new ReadMoreAdapterDelegate((Activity)context, imageLoader))
                .c(new PresenterAdapterDelegate((Activity)context, imageLoader))
                .c(new EventSignupButtonAdapterDelegate((Activity)context, imageLoader))
                .c(new EventFollowButtonAdapterDelegate((Activity)context, imageLoader))
                // registered under the fixed view type 1000
                .a(1000, new ConsentAdDelegate((Activity)context, bus, sessionService, consentService, billingManager))
                .c(new BreakingNewsbarAdapterDelegate((Activity)context, bus))
                .c(new BlockQuoteAdapterDelegate((Activity)context))
                .c(new BroadcastTabsAdapterDelegate((Activity)context, bus))
                .c(new TweetAdapterDelegate(
                        (Activity)context,
                        bus,
                        sessionService,
                        consentService,
                        billingManager,
                        embeddedTwitterRepository))
                .c(new ShowMoreDetailAdapterDelegate((Activity)context, bus))
                .c(new BundleItemSmallAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new BundleItemBigAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new BundleHeaderAdapterDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .c(new ArticleHeaderAdapterDelegate((Activity)context, bus, imageLoader, readStateRepository))
                .c(new ColumnArticleHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new ArticleLinkToBundleAdapterDelegate((Activity)context, bus))
                .c(new ColumnHeaderAdapterDelegate((Activity)context, bus))
                .c(new ArticleTagsDelegate((Activity)context, imageLoader))
                .c(new RatingParagraphAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new SourceAdapterDelegate((Activity)context))
                .c(new HtmlAdapterDelegate((Activity)context, bus, sessionService, consentService, billingManager))
                .c(new XhtmlAdapterDelegate((Activity)context, contentService))
                .c(new WebViewAdapterDelegate((Activity)context, bus, sessionService, consentService, billingManager))
                .c(new TaxonomyArticleAdapterDelegate((Activity)context, imageLoader))
                .c(new TaxonomyHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new VideoHeaderAdapterDelegate((Activity)context, bus, imageLoader, readStateRepository))
                .c(new WatchMoreAdapterDelegate((Activity)context, imageLoader))
                .c(new PlaylistAdapterDelegate((Activity)context, bus, appConfig, sessionService, imageLoader))
                .c(new SectionTitleAdapterDelegate((Activity)context))
                .c(new SectionItemArticleDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new BigOpeningDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new SmallOpeningDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new BroadcastItemAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new AutoscaleListDelegate((Activity)context, bus, imageLoader, appConfig, sessionService, readStateRepository))
                .c(new BlockAutoscaleCombinedAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository, appConfig))
                .c(new BlockOpeningCombinedAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository))
                .c(new BlockSlideshowAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new BlockSpecialAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new BlockWithSideAdAdapterDelegate((Activity)context, bus, imageLoader, appConfig, consentService, billingManager, sessionService))
                .c(new BlockWithSidePopularAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new AutoscaleOpeningDelegate((Activity)context, bus, imageLoader, appConfig, sessionService, readStateRepository))

                .c(new PromoVideoAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new PromoPromoAdapterDelegate((Activity)context, bus, imageLoader, appConfig, sessionService))
                .c(new PromoSeriesAdapterDelegate((Activity)context, bus, imageLoader, appConfig, sessionService))
                .c(new PromoInteractionAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new PromoImageAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new PromoStandardAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new PromoActivationAdapterDelegate((Activity)context, bus, imageLoader, appConfig, sessionService))
                .c(new ArticlePopularDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new ArticleWithDateDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new SectionItemMostReadAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository))
                .c(new NodeItemColumnAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new InlinePollAdapterDelegate2((Activity)context, voteRepository))
                .c(new InlinePollAdapterDelegate((Activity)context, voteRepository))
                .c(new SlideshowHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new NodeTitleAdapterDelegate((Activity)context))
                .c(new NodeTitleDarkAdapterDelegate((Activity)context))
                .c(new AutoscaleTitleDelegate((Activity)context))
                .c(new AutoscaleFooterDelegate((Activity)context))
                .c(new MoreButtonDelegate((Activity)context))
                .c(new PollHeaderAdapterDelegate((Activity)context, imageLoader))
                .c(new PollChoicesOrResultsAdapterDelegate((Activity)context, voteRepository))

                .c(new SocialButtonsAdapterDelegate((Activity)context, bus, sessionService))
                .c(new AuthorBoxAdapterDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .c(new PodcastPlayerAdapterDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .c(new PodcastListDelegate((Activity)context, bus))

                .c(new WeatherSearchBarAdapterDelegate((Activity)context,bus, weatherRepository))
                .c(new DashboardSearchButtonAdapterDelegate((Activity)context,bus))
                .c(new WhiteSpaceDelegate((Activity)context))
                .c(new ColoredWhiteSpaceDelegate((Activity)context))
                .c(new InstagramAdapterDelegate((Activity)context, instagramRepository, imageLoader, bus, sessionService, consentService, billingManager))
                .c(new YoutubeAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new LinkToSectionAdapterDelegate((Activity)context, bus))
                .c(new WeatherCurrentAdapterDelegate((Activity)context, bus, imageLoader, weatherRepository))
                .c(new TrafficAdapterDelegate((Activity)context, bus, imageLoader, weatherRepository, trafficRepository))
                .c(new WeatherForecastAdapterDelegate((Activity)context,bus, weatherRepository, imageLoader))
                .c(new WeatherStationAdapterDelegate((Activity)context,bus, weatherRepository, imageLoader))
                .c(new WeatherCombinedAdapterDelegate((Activity)context,bus, weatherRepository, imageLoader))
                .c(new GreyDividerAdapterDelegate((Activity)context))
                .c(new TimelineItemAdapterDelegate((Activity)context))
                .c(new SummaryItemAdapterDelegate((Activity)context))
                .c(new TimelineHeaderAdapterDelegate((Activity)context))
                .c(new TimelineParagraphDelegate((Activity)context))
                .c(new Block4NodesAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository))
                .c(new AlertSuggestionAdapter((Activity) context, subscriptionManager, sessionService, bus))
                .c(new ReusableBlockParagraphAdapterDelegate((Activity)context, imageLoader))
                .c(new TagsSwitchDelegate((Activity) context, bus, subscriptionManager, sessionService))
                .c(new DniSearchBarDelegate((Activity)context, bus, imageLoader, dniService))
                .c(new DniSearchResultItemAdapterDelegate((Activity)context, bus))
                .c(new BlockAdsAdapterDelegate((Activity)context, bus, appConfig, consentService, billingManager, sessionService))
                .c(new VideoDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .c(new PremiumPromptAdapterDelegate((Activity)context, bus, consentService, billingManager, sessionService))
                .c(new LivestreamDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .c(new AdFreeBannerDelegate((Activity)context, bus, sessionService, appConfig))
                .c(new LiveStreamingHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .c(new SlideshowAdapterDelegate((Activity)context, imageLoader,appConfig))
                .c(new MagazineArticleHeaderAdapterDelegate((Activity)context, imageLoader))
                .c(new BlockquoteMagazineAdapterDelegate((Activity)context))
                .c(new MagazineCoverAdapterDelegate((Activity)context, imageLoader, bus))
                .c(new DniHorizontalChartAdapterDelegate((Activity)context))
                .c(new DniBarChartAdapterDelegate((Activity)context))
                .c(new DniLineChartAdapterDelegate((Activity)context))
                .c(new DniChartTitleAdapterDelegate((Activity)context))
                .c(new DniSourceAdapterDelegate((Activity)context))
                .c(new SettingsTitleAdapterDelegate((Activity)context))
                .c(new ColormodeSwitchAdapterDelegate((Activity)context, bus, appConfig))
                .c(new DarkArticleAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new SectionItemColumnDelegate((Activity)context, bus, imageLoader, sessionService))
                .c(new PromotedArticleDelegate((Activity)context, bus, sessionService,appConfig, consentService, billingManager))
                .c(new PuzzleAdapterDelegate((Activity)context, bus));


    }

    /**
     * The adapter keeps this exact list object, not a copy. Later changes made to it elsewhere
     * show up at the next bind, but RecyclerView is not told about them unless a notify call
     * follows. A null list is allowed and shows as empty.
     */
    public void setItems(List<Content2> list) {
        items = list;
        // The whole list is redrawn because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The base adapter call runs first. The holder is forwarded only after that.
        super.onViewAttachedToWindow(holder);
        delegateManager.i(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegateManager.j(holder);
    }

    /**
     * Returns the live list, not a copy. Any change made through it needs a matching notify call
     * to reach the screen.
     */
    public List<Content2> getItems() {
        return items;
    }

    /**
     * Overwrites one position in place and leaves the list size unchanged. For example, [A, B, C]
     * with index 1 and X becomes [A, X, C]. The index must be in 0..size-1, or remove throws
     * IndexOutOfBoundsException. The list must support remove and add: an unmodifiable or
     * fixed-size list throws UnsupportedOperationException. items must not be null.
     */
    public void replaceItem(int index, Content2 content2) {
        // This edits the caller's list, because setItems kept the reference.
        items.remove(index);
        items.add(index, content2);
        // Only this position is rebound. No other position moves, because the remove and add both
        // use the same index.
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so the list and position methods below are not called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both the whole list and the position are passed, not the single item. RecyclerView later
        // hands the returned int to onCreateViewHolder as viewType.
        return delegateManager.e(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding reads the same items list that produced the view type for this position. That
        // holds as long as the list only changes through setItems or replaceItem, which both
        // notify.
        delegateManager.f(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the viewType is available here, not the list or a position. A holder created for
        // one type can therefore be reused for any position that reports the same type.
        return delegateManager.h(parent, viewType);
    }
}
