/*
 * Maps a list of Content2 items onto RecyclerView rows by handing every adapter call to an
 * AdapterDelegatesManager that holds one delegate per kind of row. The constructor registers all
 * delegates once. After that, getItemViewType asks the manager which delegate accepts the item at
 * a position, and onCreateViewHolder and onBindViewHolder are routed by the type that comes back.
 * Attach and detach events are passed on in the same way. The list is kept by reference in
 * _contents and shared with whoever supplied it, and until setItems or setItemsAndNotify runs the
 * adapter reports no rows.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.RngComponentFlavored;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscalableBlockFooterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockQuoteAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BoldTextAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BuienradarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EmptySpaceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EmptySpaceColoredAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.GreyDividerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MoreButtonSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeItemColumnAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeTitleDarkAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ParagraphPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.RatingParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticlePopularDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleWithDateAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBoulevardRelatedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoActivationAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoInteractionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoSeriesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SettingsFooterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SourceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SummaryItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TextAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeConsentAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.HtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.TweetAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.WebViewAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate;

/**
 * Adapter for different types of news content (text, images, etc.)
 */
public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned straight from the setter argument, so this field and the caller's list are one
     * object and edits through either are seen by both. Only setItemsAndNotify and replace tell
     * RecyclerView about a change. Null until a setter runs.
     */
    private List<Content2> _contents;

    /**
     * Protected so a subclass constructor can register more delegates after the ones added here;
     * every view type this adapter reports is a key in this manager.
     */
    protected AdapterDelegatesManager<List<Content2>> _delegatesManager;

    // view type under which the ad delegate is registered
    public static final int AD_VIEW_TYPE = 1000;

    /**
     * Builds every delegate once, each bound to the same activity. Delegates added without an
     * explicit type get their number from the manager in call order, so reordering the chain below
     * changes their type values.
     */
    public ContentAdapter(Context context) {
        _delegatesManager = new AdapterDelegatesManager<>();

        // The context must be an Activity because it is cast to one; an application or service
        // context fails here with ClassCastException before any delegate exists.
        Activity activity = (Activity) context;
        // The weather search bar and the search button, which the program's build already holds,
        // are built in their written form, with their services from the old graph.
        RngComponentFlavored component = RngApplication.get(activity).component();
        // The manager asks delegates in ascending order of view type, and the first whose
        // isForViewType accepts the item wins. So if two delegates both accept an item, the one
        // registered earlier in this chain gets it. The ad delegate keeps the fixed type 1000, so
        // it is asked after every auto-numbered delegate here and in a subclass while those
        // numbers stay below 1000. Registering another delegate explicitly under 1000 would make
        // the manager throw.
        _delegatesManager
                .addDelegate(new TextAdapterDelegate(activity))
                .addDelegate(new BoldTextAdapterDelegate(activity))
                .addDelegate(new DashboardAdapterDelegate(activity))
                .addDelegate(new DashboardSocialButtonsAdapterDelegate(activity))
                .addDelegate(new SettingsFooterAdapterDelegate(activity))
                .addDelegate(new ImageAdapterDelegate(activity))
                .addDelegate(new EventHeaderAdapterDelegate(activity))
                .addDelegate(new EventDetailsAdapterDelegate(activity))
                .addDelegate(new BuienradarAdapterDelegate(activity))
                .addDelegate(new ReadMoreAdapterDelegate(activity))
                .addDelegate(new PresenterAdapterDelegate(activity))
                .addDelegate(new EventSignupButtonAdapterDelegate(activity))
                .addDelegate(new EventFollowButtonAdapterDelegate(activity))
                .addDelegate(AD_VIEW_TYPE, new AdAdapterDelegate(activity))
                .addDelegate(new BreakingNewsbarAdapterDelegate(activity))
                .addDelegate(new BlockQuoteAdapterDelegate(activity))
                .addDelegate(new BroadcastTabsAdapterDelegate(activity))
                .addDelegate(new TweetAdapterDelegate(activity))
                .addDelegate(new ShowMoreDetailAdapterDelegate(activity))
                .addDelegate(new BundleItemSmallAdapterDelegate(activity))
                .addDelegate(new BundleItemBigAdapterDelegate(activity))
                .addDelegate(new BundleHeaderAdapterDelegate(activity))
                .addDelegate(new ArticleHeaderAdapterDelegate(activity))
                .addDelegate(new ColumnArticleHeaderAdapterDelegate(activity))
                .addDelegate(new ArticleLinkToBundleAdapterDelegate(activity))
                .addDelegate(new ColumnHeaderAdapterDelegate(activity))
                .addDelegate(new ArticleTagsAdapterDelegate(activity))
                .addDelegate(new RatingParagraphAdapterDelegate(activity))
                .addDelegate(new SourceAdapterDelegate(activity))
                .addDelegate(new HtmlAdapterDelegate(activity))
                .addDelegate(new XhtmlAdapterDelegate(activity))
                .addDelegate(new WebViewAdapterDelegate(activity))
                .addDelegate(new TaxonomyArticleAdapterDelegate(activity))
                .addDelegate(new TaxonomyHeaderAdapterDelegate(activity))
                .addDelegate(new VideoHeaderAdapterDelegate(activity))
                .addDelegate(new WatchMoreAdapterDelegate(activity))
                .addDelegate(new PlaylistAdapterDelegate(activity))
                .addDelegate(new SectionTitleAdapterDelegate(activity))
                .addDelegate(new TaxonomyArticleAdapterDelegate(activity))
                .addDelegate(new BlockItemBoulevardOpeningAdapterDelegate((activity)))
                .addDelegate(new BlockItemBoulevardExplainedAdapterDelegate(activity))
                .addDelegate(new BlockItemBoulevardVideoFirstAdapterDelegate(activity))
                .addDelegate(new BlockItemBoulevardVideoFirstUitzendingAdapterDelegate(activity))
                .addDelegate(new BlockBoulevardTrendingAdapterDelegate(activity))
                .addDelegate(new SectionItemArticleAdapterDelegate(activity))
                .addDelegate(new BlockItemOpeningBigAdapterDelegate(activity))
                .addDelegate(new BlockItemOpeningSmallAdapterDelegate(activity))
                .addDelegate(new BroadcastItemAdapterDelegate(activity))
                .addDelegate(new BlockNieuwsAutoscaleListAdapterDelegate(activity))
                .addDelegate(new BlockAutoscaleCombinedAdapterDelegate(activity))
                .addDelegate(new BlockOpeningCombinedAdapterDelegate(activity))
                .addDelegate(new BlockSlideshowAdapterDelegate(activity))
                .addDelegate(new BlockSpecialAdapterDelegate(activity))
                .addDelegate(new BlockWithSideAdAdapterDelegate(activity))
                .addDelegate(new BlockWithSidePopularAdapterDelegate(activity))
                .addDelegate(new BlockItemAutoscaleOpeningAdapterDelegate(activity))
                .addDelegate(new SectionItemPromoVideoAdapterDelegate(activity))
                .addDelegate(new SectionItemPromoPromoAdapterDelegate(activity))
                .addDelegate(new SectionItemPromoSeriesAdapterDelegate(activity))
                .addDelegate(new SectionItemPromoInteractionAdapterDelegate(activity))
                .addDelegate(new SectionItemPromoImageAdapterDelegate(activity))
                .addDelegate(new SectionItemStandardPromoAdapterDelegate(activity))
                .addDelegate(new SectionItemPromoActivationAdapterDelegate(activity))
                .addDelegate(new SectionItemBoulevardRelatedAdapterDelegate(activity))
                .addDelegate(new SectionItemArticlePopularDelegate(activity))
                .addDelegate(new SectionItemArticleWithDateAdapterDelegate(activity))
                .addDelegate(new SectionItemMostReadAdapterDelegate(activity))
                .addDelegate(new NodeItemColumnAdapterDelegate(activity))
                .addDelegate(new SectionItemPollAdapterDelegate(activity))
                .addDelegate(new ParagraphPollAdapterDelegate(activity))
                .addDelegate(new SlideshowHeaderAdapterDelegate(activity))
                .addDelegate(new NodeTitleAdapterDelegate(activity))
                .addDelegate(new NodeTitleDarkAdapterDelegate(activity))
                .addDelegate(new AutoscaleTitleAdapterDelegate(activity))
                .addDelegate(new AutoscalableBlockFooterAdapterDelegate(activity))
                .addDelegate(new MoreButtonSectionAdapterDelegate(activity))
                .addDelegate(new PollHeaderAdapterDelegate(activity))
                .addDelegate(new PollChoicesOrResultsAdapterDelegate(activity))
                .addDelegate(new SocialButtonsAdapterDelegate(activity))
                .addDelegate(new AuthorBoxAdapterDelegate(activity))
                .addDelegate(new PodcastPlayerAdapterDelegate(activity))
                .addDelegate(new PodcastListAdapterDelegate(activity))
                .addDelegate(new WeatherSearchBarAdapterDelegate(activity, component.eventBus(), component.weatherRepository()))
                .addDelegate(new DashboardSearchButtonAdapterDelegate(activity, component.eventBus()))
                .addDelegate(new EmptySpaceAdapterDelegate(activity))
                .addDelegate(new EmptySpaceColoredAdapterDelegate(activity))
                .addDelegate(new InstagramAdapterDelegate(activity))
                .addDelegate(new YoutubeAdapterDelegate(activity))
                .addDelegate(new LinkToSectionAdapterDelegate(activity))
                .addDelegate(new WeatherActualAdapterDelegate(activity))
                .addDelegate(new WeatherTrafficAdapterDelegate(activity))
                .addDelegate(new WeatherForecastAdapterDelegate(activity))
                .addDelegate(new WeatherDataAdapterDelegate(activity))
                .addDelegate(new WeatherCombinedAdapterDelegate(activity))
                .addDelegate(new GreyDividerAdapterDelegate(activity))
                .addDelegate(new TimelineItemAdapterDelegate(activity))
                .addDelegate(new SummaryItemAdapterDelegate(activity))
                .addDelegate(new TimelineHeaderAdapterDelegate(activity))
                .addDelegate(new TimelineParagraphAdapterDelegate(activity))
                .addDelegate(new Block4NodesAdapterDelegate(activity))
                .addDelegate(new BlockAlertSuggestionAdapterDelegate(activity))
                .addDelegate(new ReusableBlockParagraphAdapterDelegate(activity))
                .addDelegate(new TagsSwitchListAdapterDelegate(activity))
                .addDelegate(new DniSearchBarAdapterDelegate(activity))
                .addDelegate(new DniSearchResultItemAdapterDelegate(activity))
                .addDelegate(new AdBlockAdapterDelegate(activity))
                .addDelegate(new VideoAdapterDelegate(activity))
                .addDelegate(new AdFreeConsentAdapterDelegate(activity))
                .addDelegate(new LivestreamAdapterDelegate(activity))
                .addDelegate(new AdFreeVideoBannerLargeAdapterDelegate(activity))
                .addDelegate(new LiveStreamingHeaderAdapterDelegate(activity))
            ;
    }

    /**
     * RecyclerView calls this only for positions below getItemCount, so _contents is non-null
     * here. The result is the key the winning delegate was stored under, for example AD_VIEW_TYPE
     * 1000 for an item the ad delegate accepts. No fallback delegate is set, so a position that no
     * delegate accepts makes the manager throw.
     */
    @Override
    public int getItemViewType(int position) {
        return _delegatesManager.getItemViewType(_contents, position);
    }

    /**
     * Receives a type that getItemViewType produced and asks the delegate registered under that
     * key to build the holder; a type with no registered delegate makes the manager throw.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return _delegatesManager.onCreateViewHolder(parent, viewType);
    }

    /**
     * The holder was made for this position's type, so the delegate that accepted the item also
     * binds it. It is given the whole list plus the position rather than the single item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        _delegatesManager.onBindViewHolder(_contents, position, holder);
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, which keeps RecyclerView from calling the type and bind
        // methods, the ones that would otherwise read a null _contents.
        return _contents == null ? 0 : _contents.size();
    }

    /**
     * Swaps in a new list and invalidates every row. Use it when the content changes as a whole,
     * since RecyclerView then cannot tell which items moved and rebinds every visible row.
     */
    public void setItemsAndNotify(final List<Content2> items) {
        _contents = items;
        // Without this, RecyclerView keeps its cached item count and types and may ask for
        // positions the new list does not have.
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying. The caller must then call a notify method itself,
     * otherwise RecyclerView's cached count and types disagree with the new list.
     */
    public void setItems(final List<Content2> items) {
        _contents = items;
    }

    /**
     * Returns the live list rather than a copy, so a caller who edits it must also notify this
     * adapter.
     */
    public List<Content2> getContents() {
        return _contents;
    }

    /**
     * Replaces the content at the specified position.
     *
     * @param position index of the content to replace
     * @param newContent new content to be added
     */
    public void replace(int position, Content2 newContent) {
        // Needs a set list that supports remove and add, and 0 <= position < size; otherwise a
        // NullPointerException, UnsupportedOperationException or IndexOutOfBoundsException is
        // thrown. Because position is an int, remove(int) by index is chosen, not remove(Object).
        // Removing and then adding at the same index leaves the other items in place: with [A, B,
        // C], replace(1, X) gives [A, C] and then [A, X, C].
        _contents.remove(position);
        _contents.add(position, newContent);
        // Reported as a change rather than a removal plus an insertion, so only this one row is
        // rebound and no move happens. Its view type is asked again on rebind, so X may be drawn
        // by a different delegate than B was.
        notifyItemChanged(position);
    }

    /**
     * RecyclerView's own handling runs first. The manager then passes the event to the delegate
     * registered under the holder's view type, so that delegate learns when its row enters the
     * window.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        _delegatesManager.onViewAttachedToWindow(holder);
    }

    /**
     * Mirrors the attach path: the same delegate, found by the holder's view type, learns when its
     * row leaves the window, after the base class has handled the detach.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        _delegatesManager.onViewDetachedFromWindow(holder);
    }
}
