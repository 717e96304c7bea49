/*
 * Declares the app's Dagger component. Dagger reads this interface at compile time and generates
 * an implementation whose bindings come from AppModule and from classes with @Inject constructors.
 * Every method here is a members-injection method: given an object that already exists, it writes
 * dependencies into that object's @Inject fields and calls its @Inject methods. Nothing here
 * creates or returns an object, so callers construct the object first and must call the matching
 * inject before reading any injected field. Dagger checks at build time that every dependency
 * these classes declare can be provided, so a missing binding fails the build rather than the
 * running app.
 */
package nl.elletec.rng.dagger;

import dagger.Component;

import javax.inject.Singleton;

import nl.elletec.rng.ContentFragment;
import nl.elletec.rng.MainActivityFlavored;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.activity.DetailActivity;
import nl.elletec.rng.activity.IntroActivity;
import nl.elletec.rng.activity.LoadActivity;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.follow.ui.ChannelsAdapter;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew;
import nl.elletec.rng.follow.ui.EndpointAdapter;
import nl.elletec.rng.follow.ui.EndpointAdapterNew;
import nl.elletec.rng.follow.ui.FollowAuthorDialog;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment;
import nl.elletec.rng.follow.ui.NewSettingsFragment;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment;
import nl.elletec.rng.follow.ui.OldSettingsFragment;
import nl.elletec.rng.follow.ui.ReminderListAdapter;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog;
import nl.elletec.rng.follow.ui.SubscriptionAdapter;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew;
import nl.elletec.rng.intro.IntroAnimationHelper;
import nl.elletec.rng.intro.IntroFragment1;
import nl.elletec.rng.intro.IntroFragment2;
import nl.elletec.rng.intro.IntroFragment3;
import nl.elletec.rng.intro.PagingIntroHelper;
import nl.elletec.rng.intro.premium.AdFreeFragment;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.EventHelper;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.PremiumHelper;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.nodes.SlideshowActivity;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter;
import nl.elletec.rng.nodes.adapters.AutoscaleListAdapter;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.BlockGridAdapter;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter;
import nl.elletec.rng.nodes.adapters.ExtendedPollResultsAdapter;
import nl.elletec.rng.nodes.adapters.InlinePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscalePromoImageListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BuienradarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate;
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
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.GreyDividerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeItemColumnAdapterDelegate;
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
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBoulevardRelatedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoInteractionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoSeriesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SettingsFooterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SummaryItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate;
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
import nl.elletec.rng.service.RngFcmListenerService;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.TabHelper;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.video.NieuwsPostPlayOverlay;
import nl.elletec.rng.video.PlayerHelper;
import nl.elletec.rng.video.RTLVideoPlayerFragment;
import nl.elletec.rng.weather.WeatherForecastListAdapter;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate;
import nl.elletec.rng.widget.MoveToNieuwsDialog;
import nl.elletec.rng.widget.TranslucentHeaderAnimationHelper;

@Singleton
@Component(modules = AppModule.class)
public interface RngComponent {
    void inject(RngApplication rngApplication);

    void inject(BaseActivity baseActivity);

    void inject(LoadActivity loadActivity);

    void inject(DetailActivity detailActivity);

    /**
     * For an object built with new, its injected fields stay null from construction until this
     * call returns. Code in its constructor that reads them must therefore run after the inject
     * call, not before it.
     */
    void inject(BlockGridAdapter blockGridAdapter);

    void inject(BlockItemAutoscaleOpeningAdapterDelegate blockItemAutoscaleOpeningAdapterDelegate);

    void inject(BlockItemOpeningSmallAdapterDelegate blockItemOpeningSmallAdapterDelegate);

    void inject(BlockItemOpeningBigAdapterDelegate blockItemOpeningBigAdapterDelegate);

    void inject(BlockGridItemAdapterDelegate blockGridItemAdapterDelegate);

    void inject(OpeningListAdapter openingListAdapter);

    void inject(AutoscaleListAdapter autoscaleListAdapter);

    void inject(BlockNieuwsAutoscaleListAdapterDelegate blockNieuwsAutoscaleListAdapterDelegate);

    void inject(BlockBoulevardTrendingAdapterDelegate blockBoulevardTrendingAdapterDelegate);

    void inject(AutoscaleAritcleListItemAdapterDelegate autoscaleAritcleListItemAdapterDelegate);

    void inject(BlockItemBoulevardOpeningAdapterDelegate blockItemBoulevardOpeningAdapterDelegate);

    void inject(TrendingArticlesAdapter trendingArticlesAdapter);

    void inject(DniSearchBarAdapterDelegate dniSearchBarAdapterDelegate);

    void inject(SectionItemStandardPromoAdapterDelegate sectionItemStandardPromoAdapterDelegate);

    void inject(XhtmlAdapterDelegate xhtmlAdapterDelegate);

    void inject(SectionItemArticleAdapterDelegate sectionItemArticleAdapterDelegate);

    void inject(SectionItemPollAdapterDelegate sectionItemPollAdapterDelegate);
    /**
     * Method order and blank lines have no meaning to Dagger. Overloads can be regrouped or sorted
     * freely without changing the generated code's behaviour.
     */
    void inject(PodcastListAdapterDelegate podcastListAdapterDelegate);
    void inject(ReusableBlockParagraphAdapterDelegate reusableBlockParagraphAdapterDelegate);

    /**
     * Members injection lets a class receive dependencies even when its constructor is called by
     * code outside Dagger's control, such as the platform creating it reflectively. Constructor
     * injection cannot serve those objects, so this call is how their fields get set.
     */
    void inject(NodeFragment nodeFragment);

    void inject(SectionFragment sectionFragment);

    void inject(SectionItemPromoSeriesAdapterDelegate sectionItemPromoSeriesAdapterDelegate);

    void inject(BlockAutoscaleCombinedAdapterDelegate blockAutoscaleCombinedAdapterDelegate);

    void inject(BlockOpeningCombinedAdapterDelegate blockOpeningCombinedAdapterDelegate);

    void inject(BlockWithSideAdAdapterDelegate blockWithSideAdAdapterDelegate);

    void inject(MainActivityFlavored mainActivityFlavored);

    void inject(CoverFragment coverFragment);

    void inject(PlaylistAdapterDelegate playlistAdapterDelegate);

    /**
     * If an argument's static type is a subtype of two unrelated parameter types declared here,
     * neither overload is more specific. The call is then ambiguous and will not compile until the
     * caller casts to one of them.
     */
    void inject(VideoHeaderAdapterDelegate videoHeaderAdapterDelegate);

    void inject(DashboardAdapterDelegate dashboardAdapterDelegate);

    void inject(SettingsFooterAdapterDelegate settingsFooterAdapterDelegate);

    void inject(NewSettingsFragment newSettingsFragment);

    void inject(SlideshowAdapterDelegate slideshowAdapterDelegate);

    void inject(ColumnArticleHeaderAdapterDelegate columnArticleHeaderAdapterDelegate);

    void inject(ArticleHeaderAdapterDelegate articleHeaderAdapterDelegate);

    void inject(GreyDividerAdapterDelegate greyDividerAdapterDelegate);

    void inject(AdBlockAdapter adBlockAdapter);

    /**
     * This AdBlockAdapterDelegate is the one imported from the consent package. Two imports with
     * the same simple name do not compile, so a same-named class from another package would need
     * its fully qualified name here.
     */
    void inject(AdBlockAdapterDelegate adBlockAdapterDelegate);

    void inject(DashboardSearchButtonAdapterDelegate dashboardSearchButtonAdapterDelegate);

    void inject(BlockSlideshowAdapterDelegate blockSlideshowAdapterDelegate);

    void inject(EventFollowButtonAdapterDelegate eventFollowButtonAdapterDelegate);

    void inject(TimelineHeaderAdapterDelegate timelineHeaderAdapterDelegate);

    void inject(AdFreeConsentAdapterDelegate adFreeConsentAdapterDelegate);

    void inject(EventHelper eventHelper);

    void inject(CheckableAuthorsAdapter checkableAuthorsAdapter);

    void inject(NotificationsSettingsFragment notificationsSettingsFragment);

    void inject(OldSettingsFragment oldSettingsFragment);

    void inject(SubscriptionListAdapter subscriptionListAdapter);

    void inject(SubscriptionsAdapterNew subscriptionsAdapterNew);

    void inject(SubscriptionAdapter subscriptionAdapter);

    void inject(ContentFragment contentFragment);

    void inject(EventSignupButtonAdapterDelegate eventSignupButtonAdapterDelegate);

    void inject(IntroActivity introActivity);

    void inject(Block4NodesAdapterDelegate block4NodesAdapterDelegate);

    void inject(BlockWithSidePopularAdapterDelegate blockWithSidePopularAdapterDelegate);

    void inject(TimelineItemAdapterDelegate timelineItemAdapterDelegate);

    void inject(LinkToSectionAdapterDelegate linkToSectionAdapterDelegate);

    void inject(ParagraphPollAdapterDelegate paragraphPollAdapterDelegate);

    void inject(IntroAnimationHelper introAnimationHelper);

    void inject(PodcastPlayerAdapterDelegate podcastPlayerAdapterDelegate);

    void inject(BundleItemSmallAdapterDelegate bundleItemSmallAdapterDelegate);

    /**
     * A base-typed overload like this is chosen whenever the caller's static type is the base
     * type. One example is calling inject with `this` from inside the base class's own code. In
     * that case only members visible from this type are injected, even when the runtime object is
     * a more specific class with its own overload.
     */
    void inject(BundleItemBaseAdapterDelegate bundleItemBaseAdapterDelegate);

    void inject(BundleItemBigAdapterDelegate bundleItemBigAdapterDelegate);

    /**
     * The parameter is named differently from its type, which has no effect. The
     * SectionItemArticlePopularDelegate type alone selects this overload and decides which members
     * are injected.
     */
    void inject(SectionItemArticlePopularDelegate sectionItemArticleDelegate);

    void inject(SectionItemMostReadAdapterDelegate sectionItemMostReadAdapterDelegate);

    void inject(BuienradarAdapterDelegate buienradarAdapterDelegate);

    void inject(PodcastListAdapter podcastListAdapter);

    void inject(SocialButtonsAdapterDelegate socialButtonsAdapterDelegate);

    void inject(WatchMoreAdapterDelegate watchMoreAdapterDelegate);

    void inject(DniSearchResultItemAdapterDelegate dniSearchResultItemAdapterDelegate);

    void inject(SectionItemArticleWithDateAdapterDelegate sectionItemArticleWithDateAdapterDelegate);

    void inject(ReadMoreAdapterDelegate readMoreAdapterDelegate);

    void inject(BasePollAdapterDelegate basePollAdapterDelegate);

    void inject(SectionItemPromoVideoAdapterDelegate sectionItemPromoVideoAdapterDelegate);

    void inject(SectionItemPromoInteractionAdapterDelegate sectionItemPromoInteractionAdapterDelegate);

    void inject(SectionItemPromoImageAdapterDelegate sectionItemPromoImageAdapterDelegate);

    void inject(SectionItemBasePromoAdapterDelegate sectionItemBasePromoAdapterDelegate);

    /**
     * Because members injection walks upward from the parameter type, members declared in this
     * class are also injected whenever a subclass instance goes through that subclass's own
     * overload. No separate call to this method is needed in that case.
     */
    void inject(SectionItemBaseAdapterDelegate sectionItemBaseAdapterDelegate);

    void inject(AdFreeVideoBannerLargeAdapterDelegate adFreeVideoBannerLargeAdapterDelegate);

    void inject(BlockSpecialAdapterDelegate blockSpecialAdapterDelegate);

    void inject(BlockAlertSuggestionAdapterDelegate blockAlertSuggestionAdapterDelegate);

    void inject(AuthorBoxAdapterDelegate authorBoxAdapterDelegate);

    void inject(ArticleTagsAdapterDelegate articleTagsAdapterDelegate);

    void inject(TagsSwitchListAdapter tagsSwitchListAdapter);

    void inject(RatingProsConsAdapter ratingProsConsAdapter);

    void inject(TagsSwitchListAdapterDelegate tagsSwitchListAdapterDelegate);

    void inject(RatingParagraphAdapterDelegate ratingParagraphAdapterDelegate);

    void inject(PollChoicesOrResultsAdapterDelegate pollChoicesOrResultsAdapterDelegate);

    void inject(PollChoicesAdapter pollChoicesAdapter);

    void inject(PollHeaderAdapterDelegate pollHeaderAdapterDelegate);

    void inject(TaxonomyHeaderAdapterDelegate taxonomyHeaderAdapterDelegate);

    /**
     * This overload and the two results-adapter overloads that follow are separate entries for
     * separate types. Each one injects exactly the members visible from its own parameter type.
     */
    void inject(BasePollResultsAdapter basePollResultsAdapter);

    void inject(InlinePollResultsAdapter inlinePollResultsAdapter);

    void inject(TaxonomyArticleAdapterDelegate taxonomyArticleAdapterDelegate);

    void inject(AutoscaleColumnListItemAdapterDelegate autoscaleColumnListItemAdapterDelegate);

    void inject(LivestreamAdapterDelegate livestreamAdapterDelegate);

    void inject(BroadcastTabsAdapterDelegate broadcastTabsAdapterDelegate);

    void inject(SlidesPagerAdapter slidesPagerAdapter);

    void inject(LiveStreamingHeaderAdapterDelegate liveStreamingHeaderAdapterDelegate);

    void inject(BroadcastItemAdapterDelegate broadcastItemAdapterDelegate);

    void inject(YoutubeAdapterDelegate youtubeAdapterDelegate);

    void inject(WebViewAdapterDelegate webViewAdapterDelegate);

    void inject(SlideshowWithPreviewAdapterDelegate slideshowWithPreviewAdapterDelegate);

    void inject(BlockItemBoulevardVideoFirstAdapterDelegate blockItemBoulevardVideoFirstAdapterDelegate);

    void inject(ArticleListInTabAdapter articleListInTabAdapter);

    void inject(RTLVideoPlayerFragment rtlVideoPlayerFragment);

    void inject(PlayerHelper playerHelper);

    void inject(NieuwsPostPlayOverlay nieuwsPostPlayOverlay);

    void inject(SlideshowActivity slideshowActivity);

    void inject(SlideshowHeaderAdapterDelegate slideshowHeaderAdapterDelegate);

    void inject(BlockItemBoulevardVideoFirstUitzendingAdapterDelegate blockItemBoulevardVideoFirstUitzendingAdapterDelegate);

    void inject(SimpleFollowAuthorDialog simpleFollowAuthorDialog);

    void inject(AudioPlayerService audioPlayerService);

    void inject(PresenterAdapterDelegate presenterAdapterDelegate);

    void inject(FollowAuthorDialog followAuthorDialog);

    void inject(DashboardSocialButtonsAdapterDelegate dashboardSocialButtonsAdapterDelegate);

    void inject(EmptySpaceAdapterDelegate emptySpaceAdapterDelegate);

    void inject(PagingIntroHelper pagingIntroHelper);

    void inject(BreakingNewsbarAdapterDelegate breakingNewsbarAdapterDelegate);

    void inject(OpeningRelatedArticlesAdapter openingRelatedArticlesAdapter);

    void inject(SearchResultsAdapter searchResultsAdapter);

    void inject(ExtendedPollResultsAdapter extendedPollResultsAdapter);

    void inject(SummaryItemAdapterDelegate summaryItemAdapterDelegate);

    void inject(ShowMoreDetailAdapterDelegate showMoreDetailAdapterDelegate);

    void inject(ArticleLinkToBundleAdapterDelegate articleLinkToBundleAdapterDelegate);

    void inject(HtmlAdapterDelegate htmlAdapterDelegate);

    void inject(WeatherCombinedAdapterDelegate weatherCombinedAdapterDelegate);

    void inject(WeatherForecastListAdapter weatherForecastListAdapter);

    void inject(WeatherTrafficAdapterDelegate weatherTrafficAdapterDelegate);

    void inject(InstagramAdapterDelegate instagramAdapterDelegate);

    void inject(BlockItemBoulevardExplainedAdapterDelegate blockItemBoulevardExplainedAdapterDelegate);

    void inject(WeatherDataAdapterDelegate weatherDataAdapterDelegate);

    void inject(WeatherSearchBarAdapterDelegate weatherSearchBarAdapterDelegate);

    void inject(WeatherForecastAdapterDelegate weatherForecastAdapterDelegate);

    void inject(BundleHeaderAdapterDelegate bundleHeaderAdapterDelegate);

    void inject(WeatherActualAdapterDelegate weatherActualAdapterDelegate);

    void inject(PremiumHelper premiumHelper);

    void inject(TranslucentHeaderAnimationHelper translucentHeaderAnimationHelper);

    void inject(WeatherStationsAutoCompleteAdapter weatherStationsAutoCompleteAdapter);

    void inject(MoveToNieuwsDialog moveToNieuwsDialog);

    void inject(EventDetailsAdapterDelegate eventDetailsAdapterDelegate);

    void inject(EventHeaderAdapterDelegate eventHeaderAdapterDelegate);

    void inject(SlidesPreviewPagerAdapter slidesPreviewPagerAdapter);

    /**
     * This overload and the BaseActivity one are independent entries. Neither one calls the other,
     * and each injects only the members reachable from its own parameter type upward.
     */
    void inject(BaseMainActivity baseMainActivity);

    void inject(AdFreePromptActivity adFreePromptActivity);

    void inject(BaseMenuItemAdapter baseMenuItemAdapter);

    void inject(ToolbarThemeHelper toolbarThemeHelper);

    void inject(SearchHelper searchHelper);

    void inject(SectionTitleAdapterDelegate sectionTitleAdapterDelegate);

    void inject(ColumnHeaderAdapterDelegate columnHeaderAdapterDelegate);

    void inject(AutoscalePromoImageListItemAdapterDelegate autoscalePromoImageListItemAdapterDelegate);

    void inject(FollowSettingsRemindersFragment followSettingsRemindersFragment);

    void inject(ReminderListAdapter reminderListAdapter);

    void inject(EndpointAdapter endpointAdapter);

    void inject(EndpointAdapterNew endpointAdapterNew);

    void inject(ChannelsAdapter channelsAdapter);

    /**
     * Only the type ChannelsAdapterNew matters here; the parameter name is ignored. Java forbids
     * two methods with the same parameter type, so ChannelsAdapter and ChannelsAdapterNew must
     * each have exactly one overload.
     */
    void inject(ChannelsAdapterNew channelsAdapter);

    void inject(TabHelper tabHelper);

    /**
     * Like the other entries, this call only fills fields. It does not start, bind or register the
     * object, so whatever code calls it stays responsible for the object's lifecycle.
     */
    void inject(RngFcmListenerService rngFcmListenerService);

    void inject(IntroFragment1 introFragment1);

    void inject(IntroFragment2 introFragment2);

    void inject(IntroFragment3 introFragment3);

    void inject(AdFreeFragment adFreeFragment);

    void inject(PlaylistAdapter playlistAdapter);

    void inject(AdAdapterDelegate adAdapterDelegate);

    void inject(ImageAdapterDelegate imageAdapterDelegate);

    void inject(NodeItemColumnAdapterDelegate nodeItemColumnAdapterDelegate);

    void inject(SectionItemBoulevardRelatedAdapterDelegate sectionItemBoulevardRelatedAdapterDelegate);

    void inject(TimelineParagraphAdapterDelegate timelineParagraphAdapterDelegate);

    void inject(VideoAdapterDelegate videoAdapterDelegate);

    /**
     * Adding a class that needs injection takes an import plus one overload with that class as the
     * parameter type. Removing an overload breaks compilation wherever a caller still passes that
     * exact type. The exception is when a supertype overload remains, in which case the call
     * silently switches to it and the class's own fields stop being injected.
     */
    void inject(TweetAdapterDelegate tweetAdapterDelegate);

}
