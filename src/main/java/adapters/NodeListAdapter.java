/*
 * Renders a list of Content2 nodes in a RecyclerView by handing every per-row decision to an
 * AdapterDelegatesManager that is filled once in the constructor. Each delegate receives the
 * hosting Activity plus only the collaborators its rows use, such as the event bus, the Picasso
 * loader, the analytics tracker, the consent and billing services, or a repository. The adapter
 * itself owns only the item list. View type lookup, holder creation, binding and the attach/detach
 * callbacks all pass that list or holder straight to the manager, which picks the delegate.
 * Callers either replace the whole list through setItems, which redraws everything, or swap one
 * entry with replaceItem, which rebinds a single row.
 */
package adapters;

import com.squareup.picasso.Picasso;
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
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate;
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
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate;

/**
 * Holds no row logic of its own, so a new kind of row is added by writing a delegate and
 * registering it in the constructor rather than by changing the overridden methods below.
 */
public class NodeListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Maps view types to delegates. Delegates added without an explicit type get one assigned by
     * the manager in registration order, so the set and order of addDelegate calls decide the view
     * type numbers. Being protected, it is reachable from subclasses.
     */
    protected com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<Content2>> delegateManager;
    /**
     * The list last passed to setItems, held by reference rather than copied, so it is shared with
     * the caller. It is null until then, and getItemCount treats null as an empty list.
     */
    private List<Content2> items;

    /**
     * Every delegate is built here, once, so the Context must be an Activity; otherwise the first
     * (Activity) cast throws ClassCastException. No parameter is stored on the adapter, and each
     * delegate gets only what it uses. ConsentAdDelegate is the only one given an explicit view
     * type (1000), and the manager numbers the rest. Where several delegates accept the same item,
     * the first one in view type order draws it, so inserting or reordering registrations can
     * change which view renders an item.
     */
    public NodeListAdapter(Context context,
                           org.greenrobot.eventbus.EventBus bus,
                           BillingManager billingManager,
                           AppConfig appConfig,
                           Picasso imageLoader,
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

        (delegateManager = new com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<>())
                .addDelegate(new TextAdapterDelegate((Activity)context))
                .addDelegate(new TextBoldAdapterDelegate((Activity)context))
                .addDelegate(new DashboardAdapterDelegate((Activity)context, bus, billingManager, appConfig))
                .addDelegate(new SocialButtonsDelegate((Activity)context, bus))
                .addDelegate(new SettingsLinksDelegate((Activity)context))
                .addDelegate(new ImageAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new EventHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new EventDetailsAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new BuienRadarMapDelegate((Activity)context))
                .addDelegate(new ReadMoreAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new PresenterAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new EventSignupButtonAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new EventFollowButtonAdapterDelegate((Activity)context, imageLoader))
                // registered under the fixed view type 1000
                .addDelegate(1000, new ConsentAdDelegate((Activity)context, bus, sessionService, consentService, billingManager))
                .addDelegate(new BreakingNewsbarAdapterDelegate((Activity)context, bus))
                .addDelegate(new BlockQuoteAdapterDelegate((Activity)context))
                .addDelegate(new BroadcastTabsAdapterDelegate((Activity)context, bus))
                .addDelegate(new TweetAdapterDelegate(
                        (Activity)context,
                        bus,
                        sessionService,
                        consentService,
                        billingManager,
                        embeddedTwitterRepository))
                .addDelegate(new ShowMoreDetailAdapterDelegate((Activity)context, bus))
                .addDelegate(new BundleItemSmallAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new BundleItemBigAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new BundleHeaderAdapterDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .addDelegate(new ArticleHeaderAdapterDelegate((Activity)context, bus, imageLoader, readStateRepository))
                .addDelegate(new ColumnArticleHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new ArticleLinkToBundleAdapterDelegate((Activity)context, bus))
                .addDelegate(new ColumnHeaderAdapterDelegate((Activity)context))
                .addDelegate(new ArticleTagsDelegate((Activity)context, imageLoader))
                .addDelegate(new RatingParagraphAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new SourceAdapterDelegate((Activity)context))
                .addDelegate(new HtmlAdapterDelegate((Activity)context, bus, sessionService, consentService, billingManager))
                .addDelegate(new XhtmlAdapterDelegate((Activity)context, contentService))
                .addDelegate(new WebViewAdapterDelegate((Activity)context, bus, sessionService, consentService, billingManager))
                .addDelegate(new TaxonomyArticleAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new TaxonomyHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new VideoHeaderAdapterDelegate((Activity)context, bus, imageLoader, readStateRepository))
                .addDelegate(new WatchMoreAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new PlaylistAdapterDelegate((Activity)context, bus, appConfig, sessionService, imageLoader))
                .addDelegate(new SectionTitleAdapterDelegate((Activity)context))
                .addDelegate(new SectionItemArticleDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new BigOpeningDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new SmallOpeningDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new BroadcastItemAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new AutoscaleListDelegate((Activity)context, bus, imageLoader, appConfig, sessionService, readStateRepository))
                .addDelegate(new BlockAutoscaleCombinedAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository, appConfig))
                .addDelegate(new BlockOpeningCombinedAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository))
                .addDelegate(new BlockSlideshowAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new BlockSpecialAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new BlockWithSideAdAdapterDelegate((Activity)context, bus, imageLoader, appConfig, consentService, billingManager, sessionService))
                .addDelegate(new BlockWithSidePopularAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new AutoscaleOpeningDelegate((Activity)context, bus, imageLoader, appConfig, sessionService, readStateRepository))

                .addDelegate(new PromoVideoAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new PromoPromoAdapterDelegate((Activity)context, bus, imageLoader, appConfig, sessionService))
                .addDelegate(new PromoSeriesAdapterDelegate((Activity)context, bus, imageLoader, appConfig, sessionService))
                .addDelegate(new PromoInteractionAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new PromoImageAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new PromoStandardAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new PromoActivationAdapterDelegate((Activity)context, bus, imageLoader, sessionService, appConfig))
                .addDelegate(new ArticlePopularDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new ArticleWithDateDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new SectionItemMostReadAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository))
                .addDelegate(new NodeItemColumnAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new InlinePollAdapterDelegate2((Activity)context, voteRepository))
                .addDelegate(new InlinePollAdapterDelegate((Activity)context, voteRepository))
                .addDelegate(new SlideshowHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new NodeTitleAdapterDelegate((Activity)context))
                .addDelegate(new NodeTitleDarkAdapterDelegate((Activity)context))
                .addDelegate(new AutoscaleTitleDelegate((Activity)context))
                .addDelegate(new AutoscaleFooterDelegate((Activity)context))
                .addDelegate(new MoreButtonDelegate((Activity)context))
                .addDelegate(new PollHeaderAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new PollChoicesOrResultsAdapterDelegate((Activity)context, voteRepository))

                .addDelegate(new SocialButtonsAdapterDelegate((Activity)context, bus, sessionService))
                .addDelegate(new AuthorBoxAdapterDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .addDelegate(new PodcastPlayerAdapterDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .addDelegate(new PodcastListDelegate((Activity)context, bus))

                .addDelegate(new WeatherSearchBarAdapterDelegate((Activity)context,bus, weatherRepository))
                .addDelegate(new DashboardSearchButtonAdapterDelegate((Activity)context,bus))
                .addDelegate(new WhiteSpaceDelegate((Activity)context))
                .addDelegate(new ColoredWhiteSpaceDelegate((Activity)context))
                .addDelegate(new InstagramAdapterDelegate((Activity)context, instagramRepository, imageLoader, bus, sessionService, consentService, billingManager))
                .addDelegate(new YoutubeAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new LinkToSectionAdapterDelegate((Activity)context, bus))
                .addDelegate(new WeatherActualAdapterDelegate((Activity)context, bus, imageLoader, weatherRepository))
                .addDelegate(new WeatherTrafficAdapterDelegate((Activity)context, bus, imageLoader, weatherRepository, trafficRepository))
                .addDelegate(new WeatherForecastAdapterDelegate((Activity)context,bus, weatherRepository, imageLoader))
                .addDelegate(new WeatherDataAdapterDelegate((Activity)context,bus, weatherRepository, imageLoader))
                .addDelegate(new WeatherCombinedAdapterDelegate((Activity)context,bus, weatherRepository, imageLoader))
                .addDelegate(new GreyDividerAdapterDelegate((Activity)context))
                .addDelegate(new TimelineItemAdapterDelegate((Activity)context))
                .addDelegate(new SummaryItemAdapterDelegate((Activity)context))
                .addDelegate(new TimelineHeaderAdapterDelegate((Activity)context))
                .addDelegate(new TimelineParagraphDelegate((Activity)context))
                .addDelegate(new Block4NodesAdapterDelegate((Activity)context, bus, imageLoader, sessionService, readStateRepository))
                .addDelegate(new AlertSuggestionAdapter((Activity) context, subscriptionManager, sessionService, bus))
                .addDelegate(new ReusableBlockParagraphAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new TagsSwitchDelegate((Activity) context, bus, subscriptionManager, sessionService))
                .addDelegate(new DniSearchBarAdapterDelegate((Activity)context))
                .addDelegate(new DniSearchResultItemAdapterDelegate((Activity)context, bus))
                .addDelegate(new BlockAdsAdapterDelegate((Activity)context, bus, appConfig, consentService, billingManager, sessionService))
                .addDelegate(new VideoDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .addDelegate(new PremiumPromptAdapterDelegate((Activity)context, bus, consentService, billingManager, sessionService))
                .addDelegate(new LivestreamDelegate((Activity)context, bus, imageLoader, subscriptionManager))
                .addDelegate(new AdFreeBannerDelegate((Activity)context, bus, sessionService, appConfig))
                .addDelegate(new LiveStreamingHeaderAdapterDelegate((Activity)context, bus, imageLoader))
                .addDelegate(new SlideshowAdapterDelegate((Activity)context, imageLoader,appConfig))
                .addDelegate(new MagazineArticleHeaderAdapterDelegate((Activity)context, imageLoader))
                .addDelegate(new BlockquoteMagazineAdapterDelegate((Activity)context))
                .addDelegate(new MagazineCoverAdapterDelegate((Activity)context, imageLoader, bus))
                .addDelegate(new DniHorizontalChartAdapterDelegate((Activity)context))
                .addDelegate(new DniBarChartAdapterDelegate((Activity)context))
                .addDelegate(new DniLineChartAdapterDelegate((Activity)context))
                .addDelegate(new DniChartTitleAdapterDelegate((Activity)context))
                .addDelegate(new DniSourceAdapterDelegate((Activity)context))
                .addDelegate(new SettingsTitleAdapterDelegate((Activity)context))
                .addDelegate(new ColormodeSwitchAdapterDelegate((Activity)context, bus, appConfig))
                .addDelegate(new DarkArticleAdapterDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new SectionItemColumnDelegate((Activity)context, bus, imageLoader, sessionService))
                .addDelegate(new PromotedArticleDelegate((Activity)context, bus, sessionService,appConfig, consentService, billingManager))
                .addDelegate(new PuzzleAdapterDelegate((Activity)context, bus));


    }

    /**
     * Replaces the list reference and rebinds through notifyDataSetChanged, so every visible row
     * is redrawn and no item change animations run. Passing null empties the view because
     * getItemCount then returns 0. Later edits the caller makes to the same list object are not
     * announced unless a notify call follows.
     */
    public void setItems(List<Content2> list) {
        items = list;
        notifyDataSetChanged();
    }

    /** The form the older screens call: setItems, which already redraws the whole list. */
    public void setItemsAndNotify(List<Content2> list) {
        setItems(list);
    }

    /**
     * Runs the base handling first and then forwards the holder to the manager. The manager hands
     * it to the delegate registered for the holder's view type, which gives that delegate a hook
     * tied to its row entering the window.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        delegateManager.onViewAttachedToWindow(holder);
    }

    /**
     * Mirror of the attach callback: the same delegate is told when its row leaves the window, so
     * anything it began on attach can be stopped here.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegateManager.onViewDetachedFromWindow(holder);
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes what the
     * adapter shows without notifying the RecyclerView, so a caller that mutates it must call a
     * notify method itself.
     */
    public List<Content2> getItems() {
        return items;
    }

    /**
     * Swaps the entry at index for content2 in place on the shared list, which must therefore be
     * non-null and mutable, and the caller's list changes too. Example: with items [A, B, C],
     * replaceItem(1, X) removes B to give [A, C], inserts X at 1 to give [A, X, C], and rebinds
     * only position 1. An index outside 0..size-1 makes remove throw IndexOutOfBoundsException
     * before anything changes.
     */
    public void replaceItem(int index, Content2 content2) {
        // Removing first shifts the later entries down by one, and the add shifts them back, so
        // every position other than index ends where it started.
        items.remove(index);
        items.add(index, content2);
        // The list size is unchanged, so only this row needs rebinding and no insert or remove
        // notification is sent.
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        // Zero while items is null, which also keeps RecyclerView from asking for view types or
        // binding rows before setItems has run.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks each delegate, in ascending view type order, whether it handles the
        // item at position, and returns the type of the first that accepts it. No fallback
        // delegate is set here, so an item no delegate accepts makes the manager throw. Every
        // Content2 kind that can appear in items therefore needs a registered delegate.
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding goes to the delegate that owns the holder's view type. That delegate receives
        // the whole list and reads the Content2 at position from it.
        delegateManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the manager can map it straight back to the
        // delegate that inflates the row. A type with no registered delegate makes the manager
        // throw.
        return delegateManager.onCreateViewHolder(parent, viewType);
    }
}
