package nl.elletec.rng;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscalePromoImageListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.AdFreeConsentAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate_MembersInjector;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.TrafficService;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate_MembersInjector;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects members into delegates and adapters that are constructed elsewhere. Each method fills
 * fields on an already built object, so those fields are still unset while that object's
 * constructor runs.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {

/**
 * Providers are read through get() on every injection call. Whether two delegates share a
 * FollowService, EventBus, Picasso or other service depends on each binding's scope, not on this
 * class.
 */
private Provider<FollowService> provideFollowServiceProvider;
private Provider<ConfigService> provideConfigServiceProvider;
private Provider<TrackerService> provideTrackerServiceProvider;
private Provider<ContentService> provideContentServiceProvider;
private Provider<EventBus> provideBusProvider;
private Provider<Picasso> providePicassoProvider;
private Provider<TrafficService> provideTrafficServiceProvider;
private Provider<WeatherService> provideWeatherServiceProvider;
private Provider<AdFreeManager> provideAdFreeManagerProvider;
private Provider<ConsentService> provideConsentServiceProvider;
private Provider<DniService> provideDniServiceProvider;

  /**
   * Every inject method below returns the object it was given, so a caller can inject and use the
   * result in one expression. The instance is expected to be non-null. The calls run in sequence,
   * so if a provider's get() throws, the fields set before that call stay set and the later ones
   * stay empty.
   */
  private BlockSlideshowAdapterDelegate injectBlockSlideshowAdapterDelegate(BlockSlideshowAdapterDelegate instance) {
    // The injector methods named with an underscore, such as inject_bus, and those without, such
    // as injectBus, follow the field names on each target class. Renaming a field there changes
    // which injector method has to be called here.
    BlockSlideshowAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockSlideshowAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * This delegate needs the tracker service in addition to bus and Picasso. Dropping that line
   * leaves its tracking field unset.
   */
  private BlockOpeningCombinedAdapterDelegate injectBlockOpeningCombinedAdapterDelegate(BlockOpeningCombinedAdapterDelegate instance) {
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private DashboardSearchButtonAdapterDelegate injectDashboardSearchButtonAdapterDelegate(DashboardSearchButtonAdapterDelegate instance) {
    DashboardSearchButtonAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private WeatherSearchBarAdapterDelegate injectWeatherSearchBarAdapterDelegate(WeatherSearchBarAdapterDelegate instance) {
    WeatherSearchBarAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private WeatherActualAdapterDelegate injectWeatherActualAdapterDelegate(WeatherActualAdapterDelegate instance) {
    WeatherActualAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherActualAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherActualAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private WeatherDataAdapterDelegate injectWeatherDataAdapterDelegate(WeatherDataAdapterDelegate instance) {
    WeatherDataAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherDataAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherDataAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private WeatherCombinedAdapterDelegate injectWeatherCombinedAdapterDelegate(WeatherCombinedAdapterDelegate instance) {
    WeatherCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    WeatherCombinedAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    return instance;
  }

  private BroadcastTabsAdapterDelegate injectBroadcastTabsAdapterDelegate(BroadcastTabsAdapterDelegate instance) {
    BroadcastTabsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso, follow service and bus are each fetched separately here. Reordering these calls has
   * no effect beyond the order in which the providers are read.
   */
  private PodcastPlayerAdapterDelegate injectPodcastPlayerAdapterDelegate(PodcastPlayerAdapterDelegate instance) {
    PodcastPlayerAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    PodcastPlayerAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    PodcastPlayerAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private PodcastListAdapterDelegate injectPodcastListAdapterDelegate(PodcastListAdapterDelegate instance) {
    PodcastListAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private SectionItemMostReadAdapterDelegate injectSectionItemMostReadAdapterDelegate(SectionItemMostReadAdapterDelegate instance) {
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * This is the only delegate that also needs the traffic service. It takes four providers: bus,
   * weather, traffic and Picasso.
   */
  private WeatherTrafficAdapterDelegate injectWeatherTrafficAdapterDelegate(WeatherTrafficAdapterDelegate instance) {
    WeatherTrafficAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_trafficService(instance, provideTrafficServiceProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The content service is the only dependency for this delegate. It gets no bus, so it neither
   * posts to nor receives from the EventBus through this injection.
   */
  private XhtmlAdapterDelegate injectXhtmlAdapterDelegate(XhtmlAdapterDelegate instance) {
    XhtmlAdapterDelegate_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  private EventHeaderAdapterDelegate injectEventHeaderAdapterDelegate(EventHeaderAdapterDelegate instance) {
    EventHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    EventHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private PresenterAdapterDelegate injectPresenterAdapterDelegate(PresenterAdapterDelegate instance) {
    PresenterAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private EventSignupButtonAdapterDelegate injectEventSignupButtonAdapterDelegate(EventSignupButtonAdapterDelegate instance) {
    EventSignupButtonAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private EventFollowButtonAdapterDelegate injectEventFollowButtonAdapterDelegate(EventFollowButtonAdapterDelegate instance) {
    EventFollowButtonAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private EventDetailsAdapterDelegate injectEventDetailsAdapterDelegate(EventDetailsAdapterDelegate instance) {
    EventDetailsAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    EventDetailsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private AutoscaleAritcleListItemAdapterDelegate injectAutoscaleAritcleListItemAdapterDelegate(AutoscaleAritcleListItemAdapterDelegate instance) {
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private AutoscaleColumnListItemAdapterDelegate injectAutoscaleColumnListItemAdapterDelegate(AutoscaleColumnListItemAdapterDelegate instance) {
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Members declared on the base promo delegate are set first, then those on the promo image
   * delegate. Picasso and config service are fetched and assigned twice, once per class level. If
   * both levels write the same field, the second assignment wins. Keep this base-then-subclass
   * order when adding fields.
   */
  private AutoscalePromoImageListItemAdapterDelegate injectAutoscalePromoImageListItemAdapterDelegate(AutoscalePromoImageListItemAdapterDelegate instance) {
    // Four base-level fields are set here: Picasso, config, tracker and bus.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    // The promo-image level sets Picasso and config again through separate get() calls. Unless
    // those bindings are scoped, these calls may return different objects from the ones set just
    // above.
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * The grid item delegate takes the same three dependencies as the autoscale article and column
   * delegates: bus, Picasso and tracker.
   */
  private BlockGridItemAdapterDelegate injectBlockGridItemAdapterDelegate(BlockGridItemAdapterDelegate instance) {
    BlockGridItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    BlockGridItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BlockGridItemAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private BlockSpecialAdapterDelegate injectBlockSpecialAdapterDelegate(BlockSpecialAdapterDelegate instance) {
    BlockSpecialAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    BlockSpecialAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ReusableBlockParagraphAdapterDelegate injectReusableBlockParagraphAdapterDelegate(ReusableBlockParagraphAdapterDelegate instance) {
    ReusableBlockParagraphAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private TagsSwitchListAdapterDelegate injectTagsSwitchListAdapterDelegate(TagsSwitchListAdapterDelegate instance) {
    TagsSwitchListAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This is an adapter rather than an adapter delegate, but it is injected the same way. It takes
   * bus, follow service and tracker, and it is the only target here apart from the delegates that
   * gets the follow service.
   */
  private TagsSwitchListAdapter injectTagsSwitchListAdapter(TagsSwitchListAdapter instance) {
    TagsSwitchListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    TagsSwitchListAdapter_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    TagsSwitchListAdapter_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private DniSearchBarAdapterDelegate injectDniSearchBarAdapterDelegate(DniSearchBarAdapterDelegate instance) {
    DniSearchBarAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    DniSearchBarAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    DniSearchBarAdapterDelegate_MembersInjector.injectDniService(instance, provideDniServiceProvider.get());
    return instance;
  }

  private DniSearchResultItemAdapterDelegate injectDniSearchResultItemAdapterDelegate(DniSearchResultItemAdapterDelegate instance) {
    DniSearchResultItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private WatchMoreAdapterDelegate injectWatchMoreAdapterDelegate(WatchMoreAdapterDelegate instance) {
    WatchMoreAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The consent-level fields are set first: consent service, bus, tracker and ad-free manager.
   * After them comes the bus field declared on the ad block delegate itself. The bus is therefore
   * fetched twice, and each fetch may return a distinct instance if the binding is unscoped.
   */
  private AdBlockAdapterDelegate injectAdBlockAdapterDelegate(AdBlockAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    // This second bus assignment goes through the ad block delegate's own injector. It runs after
    // the consent-level one, so any field that both levels write ends up holding this later value.
    AdBlockAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Follow service, tracker and bus are set in that order. None of these fields depends on
   * another, so changing the order changes only the order in which the providers are read.
   */
  private BlockAlertSuggestionAdapterDelegate injectBlockAlertSuggestionAdapterDelegate(BlockAlertSuggestionAdapterDelegate instance) {
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This delegate gets only the four consent-level fields and nothing from its own class. Any
   * field it declares itself is left unset by this method.
   */
  private AdFreeConsentAdapterDelegate injectAdFreeConsentAdapterDelegate(AdFreeConsentAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }
}
