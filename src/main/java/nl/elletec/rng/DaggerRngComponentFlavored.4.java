package nl.elletec.rng;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.follow.ui.ChannelsAdapter;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew_MembersInjector;
import nl.elletec.rng.follow.ui.ChannelsAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.EndpointAdapter;
import nl.elletec.rng.follow.ui.EndpointAdapterNew;
import nl.elletec.rng.follow.ui.EndpointAdapterNew_MembersInjector;
import nl.elletec.rng.follow.ui.EndpointAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.FollowAuthorDialog;
import nl.elletec.rng.follow.ui.FollowAuthorDialog_MembersInjector;
import nl.elletec.rng.follow.ui.ReminderListAdapter;
import nl.elletec.rng.follow.ui.ReminderListAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionAdapter;
import nl.elletec.rng.follow.ui.SubscriptionAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew_MembersInjector;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.ExtendedPollResultsAdapter;
import nl.elletec.rng.nodes.adapters.InlinePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleItemBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate_MembersInjector;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.PollService;
import nl.elletec.rng.service.TaxonomyService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.weather.WeatherForecastListAdapter;
import nl.elletec.rng.weather.WeatherForecastListAdapter_MembersInjector;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate_MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injectable members of adapters, dialogs and delegates that already exist. No method
 * here creates its target; each writes into the instance it is given and returns that same
 * reference, so a caller may keep using either the argument or the return value.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  /**
   * Each injection method calls get() on these providers at the moment it runs. Whether two
   * targets end up sharing one bus, Picasso or service object depends on the provider behind each
   * field, not on this class.
   */
  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  private Provider<EventBus> provideBusProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<ConsentService> provideConsentServiceProvider;

  private Provider<FollowService> provideFollowServiceProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<PollService> providePollServiceProvider;

  private Provider<TaxonomyService> provideTaxonomyServiceProvider;

  private Provider<TrackerService> provideTrackerServiceProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;


  /**
   * This dialog takes the most dependencies in this component: five values, each fetched by its
   * own get() call before the dialog is returned.
   */
  private FollowAuthorDialog injectFollowAuthorDialog(FollowAuthorDialog instance) {
    FollowAuthorDialog_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    FollowAuthorDialog_MembersInjector.inject_bus(instance, provideBusProvider.get());
    FollowAuthorDialog_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    FollowAuthorDialog_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    FollowAuthorDialog_MembersInjector.inject_taxonomyService(
        instance, provideTaxonomyServiceProvider.get());
    return instance;
  }

  /**
   * From this component the simple dialog receives only the bus and the follow service. Unlike
   * FollowAuthorDialog it gets no Picasso, tracker or taxonomy service here.
   */
  private SimpleFollowAuthorDialog injectSimpleFollowAuthorDialog(SimpleFollowAuthorDialog instance) {
    SimpleFollowAuthorDialog_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SimpleFollowAuthorDialog_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  private PlaylistAdapter injectPlaylistAdapter(PlaylistAdapter instance) {
    PlaylistAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PlaylistAdapter_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    PlaylistAdapter_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    PlaylistAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Takes the bus alone. This adapter gets no Picasso or tracker service from this component.
   */
  private TrendingArticlesAdapter injectTrendingArticlesAdapter(TrendingArticlesAdapter instance) {
    TrendingArticlesAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private OpeningRelatedArticlesAdapter injectOpeningRelatedArticlesAdapter(
      OpeningRelatedArticlesAdapter instance) {
    OpeningRelatedArticlesAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private SubscriptionAdapter injectSubscriptionAdapter(SubscriptionAdapter instance) {
    SubscriptionAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The older endpoint adapter takes the follow service alone. It gets no bus, unlike the
   * subscription and reminder list adapters.
   */
  private EndpointAdapter injectEndpointAdapter(EndpointAdapter instance) {
    EndpointAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  private SlidesPagerAdapter injectSlidesPagerAdapter(SlidesPagerAdapter instance) {
    SlidesPagerAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlidesPagerAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SlidesPreviewPagerAdapter injectSlidesPreviewPagerAdapter(
      SlidesPreviewPagerAdapter instance) {
    SlidesPreviewPagerAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlidesPreviewPagerAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ReminderListAdapter injectReminderListAdapter(ReminderListAdapter instance) {
    ReminderListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ReminderListAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  private SubscriptionListAdapter injectSubscriptionListAdapter(SubscriptionListAdapter instance) {
    SubscriptionListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SubscriptionListAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  private ChannelsAdapter injectChannelsAdapter(ChannelsAdapter instance) {
    ChannelsAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    ChannelsAdapter_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Sets the poll service declared on the base results adapter. The inline and extended variants
   * below reuse this same injector rather than one of their own.
   */
  private BasePollResultsAdapter injectBasePollResultsAdapter(BasePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(
        instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Goes through the base adapter's injector, so only the poll service declared on
   * BasePollResultsAdapter is set. A member declared on InlinePollResultsAdapter itself would need
   * its own injector call here, or it would stay unset after this method returns.
   */
  private InlinePollResultsAdapter injectInlinePollResultsAdapter(InlinePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(
        instance, providePollServiceProvider.get());
    return instance;
  }

  private SearchResultsAdapter injectSearchResultsAdapter(SearchResultsAdapter instance) {
    SearchResultsAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SearchResultsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SearchResultsAdapter_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    SearchResultsAdapter_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Same pattern as the inline variant: only the base adapter's poll service is written, so
   * members declared on the extended adapter itself are not touched here.
   */
  private ExtendedPollResultsAdapter injectExtendedPollResultsAdapter(
      ExtendedPollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(
        instance, providePollServiceProvider.get());
    return instance;
  }

  private PollChoicesAdapter injectPollChoicesAdapter(PollChoicesAdapter instance) {
    PollChoicesAdapter_MembersInjector.injectPollService(
        instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Takes Picasso alone. It gets no bus and no follow service from this component.
   */
  private CheckableAuthorsAdapter injectCheckableAuthorsAdapter(CheckableAuthorsAdapter instance) {
    CheckableAuthorsAdapter_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  private RatingProsConsAdapter injectRatingProsConsAdapter(RatingProsConsAdapter instance) {
    RatingProsConsAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    RatingProsConsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private BaseMenuItemAdapter injectBaseMenuItemAdapter(BaseMenuItemAdapter instance) {
    BaseMenuItemAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMenuItemAdapter_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  private ArticleListInTabAdapter injectArticleListInTabAdapter(
      ArticleListInTabAdapter instance) {
    ArticleListInTabAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ArticleListInTabAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ArticleListInTabAdapter_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private OpeningListAdapter injectOpeningListAdapter(OpeningListAdapter instance) {
    OpeningListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    OpeningListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    OpeningListAdapter_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Among the weather classes, the auto-complete adapter needs only the weather service. The list
   * adapter and the forecast delegate also take the bus and Picasso.
   */
  private WeatherStationsAutoCompleteAdapter injectWeatherStationsAutoCompleteAdapter(
      WeatherStationsAutoCompleteAdapter instance) {
    WeatherStationsAutoCompleteAdapter_MembersInjector.inject_weatherService(
        instance, provideWeatherServiceProvider.get());
    return instance;
  }

  private WeatherForecastListAdapter injectWeatherForecastListAdapter(
      WeatherForecastListAdapter instance) {
    WeatherForecastListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherForecastListAdapter_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    WeatherForecastListAdapter_MembersInjector.inject_weatherService(
        instance, provideWeatherServiceProvider.get());
    return instance;
  }

  private PodcastListAdapter injectPodcastListAdapter(PodcastListAdapter instance) {
    PodcastListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PodcastListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The newer adapter variants use their own injector classes. Adding or removing a dependency on
   * EndpointAdapterNew therefore does not change what EndpointAdapter receives, and the reverse
   * holds too.
   */
  private EndpointAdapterNew injectEndpointAdapterNew(EndpointAdapterNew instance) {
    EndpointAdapterNew_MembersInjector.injectFollowService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Receives only the follow service, through its own injector class, separate from the one used
   * for SubscriptionAdapter.
   */
  private SubscriptionsAdapterNew injectSubscriptionsAdapterNew(
      SubscriptionsAdapterNew instance) {
    SubscriptionsAdapterNew_MembersInjector.injectFollowService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Like the older ChannelsAdapter, the new variant takes the follow and tracker services, but
   * through its own injector class.
   */
  private ChannelsAdapterNew injectChannelsAdapterNew(ChannelsAdapterNew instance) {
    ChannelsAdapterNew_MembersInjector.injectFollowService(
        instance, provideFollowServiceProvider.get());
    ChannelsAdapterNew_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Among the methods here, only this one reads the consent service and the ad-free manager
   * providers. Removing this adapter would leave those two fields with no reader in this class.
   */
  private AdBlockAdapter injectAdBlockAdapter(AdBlockAdapter instance) {
    AdBlockAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdBlockAdapter_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    AdBlockAdapter_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    AdBlockAdapter_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  private WeatherForecastAdapterDelegate injectWeatherForecastAdapterDelegate(
      WeatherForecastAdapterDelegate instance) {
    WeatherForecastAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherForecastAdapterDelegate_MembersInjector.inject_weatherService(
        instance, provideWeatherServiceProvider.get());
    WeatherForecastAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Takes the poll service alone. It does not use the bus, even though several other node
   * delegates here do.
   */
  private PollChoicesOrResultsAdapterDelegate injectPollChoicesOrResultsAdapterDelegate(
      PollChoicesOrResultsAdapterDelegate instance) {
    PollChoicesOrResultsAdapterDelegate_MembersInjector.inject_pollService(
        instance, providePollServiceProvider.get());
    return instance;
  }

  private ImageAdapterDelegate injectImageAdapterDelegate(ImageAdapterDelegate instance) {
    ImageAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    ImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Alongside the bus and Picasso, this delegate gets the follow service. It is one of two node
   * delegates here that do; the bundle header delegate is the other.
   */
  private VideoAdapterDelegate injectVideoAdapterDelegate(VideoAdapterDelegate instance) {
    VideoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    VideoAdapterDelegate_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    VideoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private PlaylistAdapterDelegate injectPlaylistAdapterDelegate(PlaylistAdapterDelegate instance) {
    PlaylistAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PlaylistAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  private BundleHeaderAdapterDelegate injectBundleHeaderAdapterDelegate(
      BundleHeaderAdapterDelegate instance) {
    BundleHeaderAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Sets Picasso and the bus on the base delegate. The big and small delegates below pass through
   * this same injector, so a dependency added here must also be added to their methods to reach
   * them.
   */
  private BundleItemBaseAdapterDelegate injectBundleItemBaseAdapterDelegate(
      BundleItemBaseAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Reuses the base delegate's injector, so only the Picasso and bus members declared on
   * BundleItemBaseAdapterDelegate are written. Members declared on the big delegate itself are not
   * set here.
   */
  private BundleItemBigAdapterDelegate injectBundleItemBigAdapterDelegate(
      BundleItemBigAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Same as the big delegate: only the base delegate's Picasso and bus members are written,
   * through the base injector.
   */
  private BundleItemSmallAdapterDelegate injectBundleItemSmallAdapterDelegate(
      BundleItemSmallAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private ArticleLinkToBundleAdapterDelegate injectArticleLinkToBundleAdapterDelegate(
      ArticleLinkToBundleAdapterDelegate instance) {
    ArticleLinkToBundleAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Takes Picasso alone. It gets no bus, unlike most other delegates here.
   */
  private ReadMoreAdapterDelegate injectReadMoreAdapterDelegate(ReadMoreAdapterDelegate instance) {
    ReadMoreAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }
}
