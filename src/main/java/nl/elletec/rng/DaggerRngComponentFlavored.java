package nl.elletec.rng;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.activity.DetailActivity;
import nl.elletec.rng.activity.IntroActivity;
import nl.elletec.rng.activity.LoadActivity;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.dagger.AppModule_ProvideApplicationContextFactory;
import nl.elletec.rng.dagger.AppModule_ProvideBusFactory;
import nl.elletec.rng.dagger.AppModule_ProvideSecuredSharedPrefsFactory;
import nl.elletec.rng.dagger.UiModule_ProvidePicassoFactory;
import nl.elletec.rng.dagger.ViewModelFactory;
import nl.elletec.rng.data.DataModule_ProvideHeaderInterceptorFactory;
import nl.elletec.rng.data.DataModule_ProvideOkHttpClientFactory;
import nl.elletec.rng.data.DataModule_ProvideRedirectsInterceptorFactory;
import nl.elletec.rng.data.DataModule_ProvideRetrofitFactory;
import nl.elletec.rng.data.api.interceptor.HeaderInterceptor;
import nl.elletec.rng.data.api.interceptor.RedirectsInterceptor;
import nl.elletec.rng.follow.data.models.FollowService;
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
import nl.elletec.rng.intro.IntroFragment3;
import nl.elletec.rng.intro.premium.AdFreeFragment;
import nl.elletec.rng.intro.premium.AdFreeViewModel;
import nl.elletec.rng.intro.premium.AdFreeViewModel_Factory;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter;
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
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate;
import nl.elletec.rng.service.CampaignService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.InstagramService;
import nl.elletec.rng.service.PollService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.service.PrimedIOService;
import nl.elletec.rng.service.RngFcmListenerService;
import nl.elletec.rng.service.SearchService;
import nl.elletec.rng.service.ServiceModule_ProvideAdFreeManagerFactory;
import nl.elletec.rng.service.ServiceModule_ProvideCampaignServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConfigServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConsentServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideContentServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConverterFactoryFactory;
import nl.elletec.rng.service.ServiceModule_ProvideDniServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideFollowServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideGsonFactory;
import nl.elletec.rng.service.ServiceModule_ProvideInstagramServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvidePollServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvidePremiumServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvidePrimedIOServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideSearchServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideStockMarketServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideTaxonomyServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideTrackerServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideTrafficServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideWeatherServiceFactory;
import nl.elletec.rng.service.StockMarketService;
import nl.elletec.rng.service.TaxonomyService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.TrafficService;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.video.RTLVideoPlayerFragment;
import nl.elletec.rng.weather.WeatherForecastListAdapter;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  /**
   * Each provider field is assigned once, in initialize(), and only read afterwards. Fields
   * wrapped by DoubleCheck give one shared instance for the lifetime of this component.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<SharedPreferences> provideSecuredSharedPrefsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<FollowService> provideFollowServiceProvider;

  private Provider<EventBus> provideBusProvider;

  private Provider<CampaignService> provideCampaignServiceProvider;

  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  private Provider<TrackerService> provideTrackerServiceProvider;

  private Provider<ConsentService> provideConsentServiceProvider;

  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  private Provider<RedirectsInterceptor> provideRedirectsInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<GsonConverterFactory> provideConverterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ContentService> provideContentServiceProvider;

  private Provider<PremiumService> providePremiumServiceProvider;

  private Provider<PrimedIOService> providePrimedIOServiceProvider;

  private Provider<StockMarketService> provideStockMarketServiceProvider;

  /**
   * Typed as the concrete factory rather than Provider. It is unscoped: unlike the DoubleCheck
   * fields, it hands out a fresh instance on every call.
   */
  private AdFreeViewModel_Factory adFreeViewModelProvider;

  private Provider<TaxonomyService> provideTaxonomyServiceProvider;

  private Provider<PollService> providePollServiceProvider;

  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<InstagramService> provideInstagramServiceProvider;

  private Provider<TrafficService> provideTrafficServiceProvider;

  private Provider<DniService> provideDniServiceProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  /**
   * The constructor is private, so builder() is the way to obtain a component. All provider wiring
   * happens before the constructor returns.
   */
  private DaggerRngComponentFlavored(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      getMapOfClassOfAndProviderOfViewModel() {
    // Generics are invariant, so the factory cannot be stored as Provider<ViewModel> without the
    // raw cast. The unchecked warning is suppressed above for that reason. The map has a single
    // entry: a ViewModel class other than AdFreeViewModel has no provider in it.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AdFreeViewModel.class, (Provider) adFreeViewModelProvider);
  }

  /**
   * Each call builds a new ViewModelFactory over a new map. The providers inside are the same
   * field instances every time.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Most providers below take the application context, so it is set up first.
    // DoubleCheck.provider wraps a factory so that the first get() calls it and every later get()
    // returns that same cached object. Nothing is built during initialize(); objects come into
    // being only on first use.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.providePicassoProvider = DoubleCheck.provider(UiModule_ProvidePicassoFactory.create(builder.uiModule, provideApplicationContextProvider));
    this.provideSecuredSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvideSecuredSharedPrefsFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideGsonProvider = DoubleCheck.provider(ServiceModule_ProvideGsonFactory.create(builder.serviceModule));
    // Each factory receives the current value of the provider fields it depends on. A field read
    // before its own line runs is still null, and that null is what gets passed in. So every line
    // here must come after the lines that assign its inputs. ConfigService, for example, needs the
    // context, prefs and Gson providers from the three assignments above it.
    this.provideConfigServiceProvider = DoubleCheck.provider(ServiceModule_ProvideConfigServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideSecuredSharedPrefsProvider, provideGsonProvider));
    this.provideFollowServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFollowServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));
    this.provideCampaignServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCampaignServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    this.provideAdFreeManagerProvider = DoubleCheck.provider(ServiceModule_ProvideAdFreeManagerFactory.create(builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    // The tracker depends on the follow, config, campaign and ad-free providers. All four are
    // assigned above, so this line cannot move higher without passing nulls.
    this.provideTrackerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTrackerServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideFollowServiceProvider, provideConfigServiceProvider, provideCampaignServiceProvider, provideAdFreeManagerProvider));
    // The consent service needs the tracker and the bus. The bus line can stay where it is, but
    // the tracker line must remain above this one.
    this.provideConsentServiceProvider = DoubleCheck.provider(ServiceModule_ProvideConsentServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideTrackerServiceProvider, provideBusProvider));
    this.provideHeaderInterceptorProvider = DoubleCheck.provider(DataModule_ProvideHeaderInterceptorFactory.create(builder.dataModule));
    this.provideRedirectsInterceptorProvider = DoubleCheck.provider(DataModule_ProvideRedirectsInterceptorFactory.create(builder.dataModule));
    // The client is built from both interceptor providers, so those two lines must stay above it.
    // Every service that takes provideOkHttpClientProvider shares this one cached client.
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, provideHeaderInterceptorProvider, provideRedirectsInterceptorProvider));
    this.provideConverterFactoryProvider = DoubleCheck.provider(ServiceModule_ProvideConverterFactoryFactory.create(builder.serviceModule, provideGsonProvider));
    // Retrofit depends on the client, the converter and the config service. Content, premium,
    // taxonomy and poll services all go through this single cached Retrofit.
    this.provideRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitFactory.create(builder.dataModule, provideOkHttpClientProvider, provideConverterFactoryProvider, provideConfigServiceProvider));
    this.provideContentServiceProvider = DoubleCheck.provider(ServiceModule_ProvideContentServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider, provideGsonProvider, provideFollowServiceProvider));
    this.providePremiumServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePremiumServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider));
    // This service and the weather, Instagram, traffic, DNI and search services take the shared
    // client and converter rather than the shared Retrofit. They therefore do not depend on the
    // config service through Retrofit.
    this.providePrimedIOServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePrimedIOServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideStockMarketServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStockMarketServiceFactory.create(builder.serviceModule, provideApplicationContextProvider));
    // This one is not wrapped in DoubleCheck. Each get() builds a new AdFreeViewModel, while the
    // AdFreeManager it receives is the component's single cached instance. It must follow the
    // ad-free manager line.
    this.adFreeViewModelProvider = AdFreeViewModel_Factory.create(provideAdFreeManagerProvider);
    this.provideTaxonomyServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTaxonomyServiceFactory.create(builder.serviceModule, provideRetrofitProvider));
    this.providePollServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePollServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider));
    this.provideWeatherServiceProvider = DoubleCheck.provider(ServiceModule_ProvideWeatherServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideInstagramServiceProvider = DoubleCheck.provider(ServiceModule_ProvideInstagramServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideTrafficServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTrafficServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideDniServiceProvider = DoubleCheck.provider(ServiceModule_ProvideDniServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
  }

  /**
   * Every inject overload hands off to a matching private inject method. Java picks the overload
   * by the argument's static type. A MainActivityFlavored passed as BaseActivity therefore goes
   * through inject(BaseActivity), not inject(MainActivityFlavored).
   */
  @Override
  public void inject(RngFcmListenerService rngFcmListenerService) {
    injectRngFcmListenerService(rngFcmListenerService);
  }

  @Override
  public void inject(AudioPlayerService audioPlayerService) {
    injectAudioPlayerService(audioPlayerService);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(LoadActivity loadActivity) {
    injectLoadActivity(loadActivity);
  }

  /**
   * Listed beside the BaseMainActivity and BaseActivity overloads. Which one runs depends on the
   * declared type at the call site, not on the runtime class.
   */
  @Override
  public void inject(MainActivityFlavored mainActivityFlavored) {
    injectMainActivityFlavored(mainActivityFlavored);
  }

  @Override
  public void inject(BaseMainActivity baseMainActivity) {
    injectBaseMainActivity(baseMainActivity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    injectIntroActivity(introActivity);
  }

  @Override
  public void inject(ContentFragment contentFragment) {
    injectContentFragment(contentFragment);
  }

  @Override
  public void inject(NodeFragment nodeFragment) {
    injectNodeFragment(nodeFragment);
  }

  @Override
  public void inject(SectionFragment sectionFragment) {
    injectSectionFragment(sectionFragment);
  }

  @Override
  public void inject(OldSettingsFragment oldSettingsFragment) {
    injectOldSettingsFragment(oldSettingsFragment);
  }

  @Override
  public void inject(FollowSettingsRemindersFragment followSettingsRemindersFragment) {
    injectFollowSettingsRemindersFragment(followSettingsRemindersFragment);
  }

  @Override
  public void inject(CoverFragment coverFragment) {
    injectCoverFragment(coverFragment);
  }

  @Override
  public void inject(NewSettingsFragment newSettingsFragment) {
    injectNewSettingsFragment(newSettingsFragment);
  }

  @Override
  public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
    injectNotificationsSettingsFragment(notificationsSettingsFragment);
  }

  @Override
  public void inject(IntroFragment3 introFragment3) {
    injectIntroFragment3(introFragment3);
  }

  /**
   * Overload for the fragment on the ad-free screen. The AdFreeViewModel it can obtain through the
   * ViewModel map is new per provider call, as set up in initialize().
   */
  @Override
  public void inject(AdFreeFragment adFreeFragment) {
    injectAdFreeFragment(adFreeFragment);
  }

  @Override
  public void inject(RTLVideoPlayerFragment rtlVideoPlayerFragment) {
    injectRTLVideoPlayerFragment(rtlVideoPlayerFragment);
  }

  @Override
  public void inject(FollowAuthorDialog followAuthorDialog) {
    injectFollowAuthorDialog(followAuthorDialog);
  }

  @Override
  public void inject(SimpleFollowAuthorDialog simpleFollowAuthorDialog) {
    injectSimpleFollowAuthorDialog(simpleFollowAuthorDialog);
  }

  @Override
  public void inject(PlaylistAdapter playlistAdapter) {
    injectPlaylistAdapter(playlistAdapter);
  }

  @Override
  public void inject(TrendingArticlesAdapter trendingArticlesAdapter) {
    injectTrendingArticlesAdapter(trendingArticlesAdapter);
  }

  @Override
  public void inject(OpeningRelatedArticlesAdapter openingRelatedArticlesAdapter) {
    injectOpeningRelatedArticlesAdapter(openingRelatedArticlesAdapter);
  }

  @Override
  public void inject(SubscriptionAdapter subscriptionAdapter) {
    injectSubscriptionAdapter(subscriptionAdapter);
  }

  @Override
  public void inject(EndpointAdapter endpointAdapter) {
    injectEndpointAdapter(endpointAdapter);
  }

  @Override
  public void inject(SlidesPagerAdapter slidesPagerAdapter) {
    injectSlidesPagerAdapter(slidesPagerAdapter);
  }

  @Override
  public void inject(SlidesPreviewPagerAdapter slidesPreviewPagerAdapter) {
    injectSlidesPreviewPagerAdapter(slidesPreviewPagerAdapter);
  }

  @Override
  public void inject(ReminderListAdapter reminderListAdapter) {
    injectReminderListAdapter(reminderListAdapter);
  }

  @Override
  public void inject(SubscriptionListAdapter subscriptionListAdapter) {
    injectSubscriptionListAdapter(subscriptionListAdapter);
  }

  @Override
  public void inject(ChannelsAdapter channelsAdapter) {
    injectChannelsAdapter(channelsAdapter);
  }

  @Override
  public void inject(BasePollResultsAdapter basePollResultsAdapter) {
    injectBasePollResultsAdapter(basePollResultsAdapter);
  }

  @Override
  public void inject(InlinePollResultsAdapter inlinePollResultsAdapter) {
    injectInlinePollResultsAdapter(inlinePollResultsAdapter);
  }

  @Override
  public void inject(SearchResultsAdapter searchResultsAdapter) {
    injectSearchResultsAdapter(searchResultsAdapter);
  }

  @Override
  public void inject(ExtendedPollResultsAdapter extendedPollResultsAdapter) {
    injectExtendedPollResultsAdapter(extendedPollResultsAdapter);
  }

  @Override
  public void inject(PollChoicesAdapter pollChoicesAdapter) {
    injectPollChoicesAdapter(pollChoicesAdapter);
  }

  @Override
  public void inject(CheckableAuthorsAdapter checkableAuthorsAdapter) {
    injectCheckableAuthorsAdapter(checkableAuthorsAdapter);
  }

  @Override
  public void inject(RatingProsConsAdapter ratingProsConsAdapter) {
    injectRatingProsConsAdapter(ratingProsConsAdapter);
  }

  @Override
  public void inject(BaseMenuItemAdapter baseMenuItemAdapter) {
    injectBaseMenuItemAdapter(baseMenuItemAdapter);
  }

  @Override
  public void inject(ArticleListInTabAdapter articleListInTabAdapter) {
    injectArticleListInTabAdapter(articleListInTabAdapter);
  }

  @Override
  public void inject(OpeningListAdapter openingListAdapter) {
    injectOpeningListAdapter(openingListAdapter);
  }

  @Override
  public void inject(WeatherStationsAutoCompleteAdapter weatherStationsAutoCompleteAdapter) {
    injectWeatherStationsAutoCompleteAdapter(weatherStationsAutoCompleteAdapter);
  }

  @Override
  public void inject(WeatherForecastListAdapter weatherForecastListAdapter) {
    injectWeatherForecastListAdapter(weatherForecastListAdapter);
  }

  @Override
  public void inject(PodcastListAdapter podcastListAdapter) {
    injectPodcastListAdapter(podcastListAdapter);
  }

  @Override
  public void inject(EndpointAdapterNew endpointAdapterNew) {
    injectEndpointAdapterNew(endpointAdapterNew);
  }

  @Override
  public void inject(SubscriptionsAdapterNew subscriptionsAdapterNew) {
    injectSubscriptionsAdapterNew(subscriptionsAdapterNew);
  }

  @Override
  public void inject(ChannelsAdapterNew channelsAdapterNew) {
    injectChannelsAdapterNew(channelsAdapterNew);
  }

  @Override
  public void inject(AdBlockAdapter adBlockAdapter) {
    injectAdBlockAdapter(adBlockAdapter);
  }

  @Override
  public void inject(WeatherForecastAdapterDelegate weatherForecastAdapterDelegate) {
    injectWeatherForecastAdapterDelegate(weatherForecastAdapterDelegate);
  }

  @Override
  public void inject(PollChoicesOrResultsAdapterDelegate pollChoicesOrResultsAdapterDelegate) {
    injectPollChoicesOrResultsAdapterDelegate(pollChoicesOrResultsAdapterDelegate);
  }

  @Override
  public void inject(ImageAdapterDelegate imageAdapterDelegate) {
    injectImageAdapterDelegate(imageAdapterDelegate);
  }

  @Override
  public void inject(VideoAdapterDelegate videoAdapterDelegate) {
    injectVideoAdapterDelegate(videoAdapterDelegate);
  }

  @Override
  public void inject(PlaylistAdapterDelegate playlistAdapterDelegate) {
    injectPlaylistAdapterDelegate(playlistAdapterDelegate);
  }

  @Override
  public void inject(BundleHeaderAdapterDelegate bundleHeaderAdapterDelegate) {
    injectBundleHeaderAdapterDelegate(bundleHeaderAdapterDelegate);
  }
}
