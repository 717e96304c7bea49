/*
 * Wires the app's object graph as a tree of nested components: Builder creates the singleton
 * component, which hands out builders for activity-retained, activity, fragment, view,
 * view-with-fragment, service and view-model components. Each child keeps references to its
 * parents and fills its targets' fields through setter helpers, using values from the singleton
 * component's provider fields. Each shared binding has one memoizing provider wrapping a
 * SwitchingProvider whose id selects the construction code, so an object is built on its first
 * get() and reused afterwards. View models are instead built fresh on every request, from a
 * string-keyed map that has to match the activity component's key set.
 */
package nl.elletec.rng;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import usabilla.UsabillaService;
import app.billing.BillingManager;
import broadcast.BroadcastViewModelKey;
import app.broadcast.GetBroadcastUseCase;
import app.di.AppModule;
import di.AppModuleEventBusFactory;
import di.AppModuleSharedPreferencesFactory;
import di.AppModuleUpdateConfigFactory;
import di.AppModuleUserSessionFactory;
import di.DataModule;
import di.DataModuleAppDatabaseFactory;
import di.DataModuleReadStateRepositoryFactory;
import di.ImageModule;
import di.ImageModuleImageLoaderFactory;
import app.di.NetworkModule;
import di.NetworkModuleContentServiceFactory;
import di.NetworkModuleEmbeddedTwitterRepositoryFactory;
import di.NetworkModuleHeaderInterceptorFactory;
import di.NetworkModuleOkHttpClientFactory;
import di.NetworkModuleRequestInterceptorFactory;
import di.NetworkModuleServiceLocatorFactory;
import app.di.ServiceModule;
import di.ServiceModuleAnalyticsTrackerFactory;
import di.ServiceModuleAppConfigFactory;
import di.ServiceModuleAuthorServiceFactory;
import di.ServiceModuleBillingManagerFactory;
import di.ServiceModuleConsentServiceFactory;
import di.ServiceModuleDniServiceFactory;
import di.ServiceModuleGsonFactory;
import di.ServiceModuleInstagramRepositoryFactory;
import di.ServiceModuleInstallReferrerTrackerFactory;
import di.ServiceModulePremiumCountServiceFactory;
import di.ServiceModulePrimedRecommendationServiceFactory;
import di.ServiceModuleRetrofitBuilderFactory;
import di.ServiceModuleSearchClientFactory;
import di.ServiceModuleSubscriptionManagerFactory;
import di.ServiceModuleTrafficRepositoryFactory;
import di.ServiceModuleVoteRepositoryFactory;
import di.ServiceModuleWeatherRepositoryFactory;
import net.landevex.HeaderInterceptor;
import net.landevex.RequestInterceptor;
import app.readstate.CleanReadStateScheduler;
import app.readstate.ReadStateRepository;
import socialmedia.EmbeddedTwitterRepository;
import app.subscriptions.SubscriptionManager;
import app.update.AppUpdateService;
import config.RemoteConfig;
import app.weather.GetWeatherUseCase;
import app.weather.WeatherViewModelKey;
import nl.elletec.rng.activity.BaseActivityFieldSetters;
import nl.elletec.rng.activity.IntroActivity;
import nl.elletec.rng.activity.IntroActivityFieldSetters;
import nl.elletec.rng.activity.WebActivity;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.audio.AudioServiceInjector;
import nl.elletec.rng.broadcast.BroadcastFragment;
import nl.elletec.rng.broadcast.BroadcastViewModel;
import nl.elletec.rng.data.api.client.SearchClient;
import nl.elletec.rng.data.local.AppDatabase;
import nl.elletec.rng.data.local.CleanReadStateWork;
import nl.elletec.rng.follow.ui.FollowAuthorDialog;
import nl.elletec.rng.follow.ui.FollowAuthorDialogMembers;
import nl.elletec.rng.follow.ui.ChannelSettingsFragment;
import nl.elletec.rng.follow.ui.FollowSettingsFragmentMembers;
import nl.elletec.rng.follow.ui.NewSettingsFragment;
import nl.elletec.rng.follow.ui.NotificationsSettingsFieldSetter;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment;
import nl.elletec.rng.follow.ui.SettingsFragmentFieldSetter;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialogMembers;
import nl.elletec.rng.home.HomeFragment;
import nl.elletec.rng.home.HomeViewModel;
import nl.elletec.rng.home.HomeViewModelKey;
import nl.elletec.rng.intro.IntroFragmentSetters;
import nl.elletec.rng.intro.premium.AdFreeFragment;
import nl.elletec.rng.intro.premium.AdFreeFragmentMembersInjector;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.intro.premium.AdFreeViewModel;
import nl.elletec.rng.intro.premium.AdFreeViewModelKey;
import nl.elletec.rng.main.MainActivity;
import nl.elletec.rng.main.MainActivityMembersInjector;
import nl.elletec.rng.main.MainViewModel;
import nl.elletec.rng.main.MainViewModelKey;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.CoverFragmentInjections;
import nl.elletec.rng.nodes.DniFragment;
import nl.elletec.rng.nodes.DniFragmentInjections;
import nl.elletec.rng.nodes.GetNodeUseCase;
import nl.elletec.rng.nodes.MoreMenuFragment;
import nl.elletec.rng.nodes.MoreMenuFragmentInjections;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.NodeFragmentInjections;
import nl.elletec.rng.nodes.NodeViewModel;
import nl.elletec.rng.nodes.NodeViewModelNameProvider;
import nl.elletec.rng.nodes.SlideshowActivity;
import nl.elletec.rng.nodes.SlideshowActivityInjections;
import nl.elletec.rng.nodes.WebFragment;
import nl.elletec.rng.puzzles.PuzzleActivity;
import nl.elletec.rng.puzzles.PuzzleViewModel;
import nl.elletec.rng.puzzles.PuzzleViewModelKey;
import nl.elletec.rng.search.SearchFragment;
import nl.elletec.rng.search.SearchUseCase;
import nl.elletec.rng.search.SearchViewModel;
import nl.elletec.rng.search.SearchViewModelKey;
import nl.elletec.rng.section.GetSectionUseCase;
import nl.elletec.rng.section.SectionFragment;
import nl.elletec.rng.section.SectionFragmentSetter;
import nl.elletec.rng.section.SectionViewModel;
import nl.elletec.rng.section.SectionViewModelKey;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.AuthorService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.FcmServiceInjection;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.InstallReferrerTracker;
import nl.elletec.rng.service.PremiumCountService;
import nl.elletec.rng.service.PrimedRecommendationService;
import nl.elletec.rng.service.RngFcmListenerService;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.splash.LoadActivity;
import nl.elletec.rng.splash.LoadActivityFieldSetter;
import nl.elletec.rng.video.FragmentFieldSetter;
import nl.elletec.rng.video.NieuwsPostPlayOverlay;
import nl.elletec.rng.video.PostPlayOverlayFieldSetter;
import nl.elletec.rng.video.RTLVideoPlayerFragment;
import nl.elletec.rng.video.VideoPlayerViewModel;
import nl.elletec.rng.video.VideoPlayerViewModelKey;
import nl.elletec.rng.weather.WeatherFragment;
import nl.elletec.rng.weather.WeatherViewModel;

/**
 * The nested component classes are all private, so code outside this class reaches them only
 * through builder() and the builder objects that each component returns in turn.
 */
public final class DaggerAppComponent {
    /**
     * Returns a new Builder on each call, and each Builder.build() makes its own singleton
     * component with its own providers. Two builders therefore produce two separate graphs that
     * share no cached objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the six modules. The context module is the only one with a setter here; the other
     * five are created with their no-argument constructors inside build() whenever their field is
     * still null.
     */
    public static final class Builder {
        private AppModule appModule;

        private ImageModule lifecycleModule;

        private DataModule dataModule;

        private ServiceModule serviceModule;

        private dagger.hilt.android.internal.modules.ApplicationContextModule contextModule;

        private NetworkModule networkModule;

        /**
         * Private, so a Builder can only be obtained through DaggerAppComponent.builder().
         */
        private Builder() {}

        /**
         * A null argument fails at once inside checkNotNull with a NullPointerException instead of
         * later in build(). The method returns the same Builder so that calls can be chained
         * before build().
         */
        public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule contextModule) {
            this.contextModule = dagger.internal.Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Fills each module that is still null, checks that the context module was supplied, then
         * constructs the singleton component. That constructor only sets up provider objects and
         * builds none of the bound objects, so no network client, database or preference file is
         * created at this point.
         */
        public BaseViewModelActivity build() {
            // Nothing but build() assigns this field, so the check only finds a value on a second
            // build() call; that call reuses the first call's module objects but still returns a
            // new component with separate providers and caches.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (lifecycleModule == null) {
                this.lifecycleModule = new ImageModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            // The context module is handed to Preconditions.checkBuilderRequirement with its class
            // before the component exists, because it has no default instance like the other
            // modules.
            dagger.internal.Preconditions.checkBuilderRequirement(contextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // This default is created after the context check, so a Builder whose context module
            // was never set fails before reaching this allocation.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // The argument order must follow the SingletonComponentImpl constructor: app, image,
            // data, service, context and network module. The object returned is the singleton
            // component itself, typed through its superclass, and every other component is reached
            // from it.
            return new SingletonComponentImpl(appModule, lifecycleModule, dataModule, serviceModule, contextModule, networkModule);
        }
    }

    /**
     * Per-activity component. Apart from UsabillaService, every value it sets comes from the
     * singleton component's providers or getReadStateRepository.
     */
    private static final class ActivityCImpl extends BaseInjectedActivity {
        /**
         * The singleton component whose provider fields supply every injected value here; all the
         * inject helpers below read from it.
         */
        private final SingletonComponentImpl singletonComponentImpl;

        /**
         * Kept only so it can be passed on to the view-model, view and fragment builders this
         * component creates; no inject helper reads it.
         */
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * Self-reference handed to the view and fragment builders, so components created under
         * this activity point back to this same activity component.
         */
        private final ActivityCImpl activityCImpl = this;

        /**
         * Stores the two parent components and builds nothing, so creating an activity component
         * makes no provider calls; all values are fetched later, when an inject method runs.
         */
        private ActivityCImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        /**
         * Public entry for AdFreePromptActivity that delegates to a private helper returning the
         * instance, the pattern most inject methods in this file follow.
         */
        @Override
        public void injectAdFreePromptActivity(AdFreePromptActivity activity) {
            injectAdFreePromptActivity2(activity);
        }


        /**
         * Java chooses among the inject overloads by the argument's static type, so a caller
         * holding a more specific type such as IntroActivity or WebActivity reaches that type's
         * overload rather than this one.
         */
        @Override
        public void inject(nl.elletec.rng.activity.BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(IntroActivity activity) {
            injectIntroActivity(activity);
        }

        @Override
        public void inject(LoadActivity activity) {
            injectLoadActivity(activity);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivity2(activity);
        }

        @Override
        public void inject(WebActivity activity) {
            injectWebActivity(activity);
        }

        /**
         * Sets six base fields through BaseActivityFieldSetters, in order: the EventBus,
         * AppConfig, ConsentService, SubscriptionManager, AnalyticsTracker and BillingManager.
         * Each provider is memoized, so every activity injected by this component receives the
         * same six objects.
         */
        private AdFreePromptActivity injectAdFreePromptActivity2(AdFreePromptActivity instance) {
            BaseActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            BaseActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            // If nothing was fetched earlier, this get does most of the work: ConsentService (id
            // 8) needs the AnalyticsTracker (id 9), which builds SubscriptionManager (10),
            // InstallReferrerTracker (11) and BillingManager (1) on the AppConfig cached by the
            // line above. The next three gets then return cached objects.
            BaseActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            BaseActivityFieldSetters.setSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            BaseActivityFieldSetters.setSettings(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            BaseActivityFieldSetters.setUserSession(instance, singletonComponentImpl.billingManagerProvider.get());
            return instance;
        }

        /**
         * Same six setters and sources as the AdFreePrompt helper. The list is repeated in the
         * AdFreePrompt, Base, Intro, Load, Main and Web helpers, so a change to the base fields
         * has to be made in all six.
         */
        private nl.elletec.rng.activity.BaseActivity injectBaseActivity(nl.elletec.rng.activity.BaseActivity instance) {
            BaseActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            BaseActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            BaseActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            BaseActivityFieldSetters.setSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            BaseActivityFieldSetters.setSettings(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            BaseActivityFieldSetters.setUserSession(instance, singletonComponentImpl.billingManagerProvider.get());
            return instance;
        }

        /**
         * After the base fields, IntroActivityFieldSetters sets three more fields from the same
         * memoized ConsentService, EventBus and AppConfig, so the intro setters and the base
         * setters receive identical objects.
         */
        private IntroActivity injectIntroActivity(IntroActivity instance) {
            BaseActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            BaseActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            BaseActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            BaseActivityFieldSetters.setSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            BaseActivityFieldSetters.setSettings(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            BaseActivityFieldSetters.setUserSession(instance, singletonComponentImpl.billingManagerProvider.get());
            IntroActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            IntroActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            IntroActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * After the six base fields, eight LoadActivityFieldSetter values follow:
         * SubscriptionManager, AppConfig, ContentService, AnalyticsTracker,
         * InstallReferrerTracker, BillingManager, RemoteConfig and the AppUpdateManager.
         */
        private LoadActivity injectLoadActivity(LoadActivity instance) {
            BaseActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            BaseActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            BaseActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            BaseActivityFieldSetters.setSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            BaseActivityFieldSetters.setSettings(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            BaseActivityFieldSetters.setUserSession(instance, singletonComponentImpl.billingManagerProvider.get());
            LoadActivityFieldSetter.injectEndpointService(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            LoadActivityFieldSetter.injectConfigService(instance, singletonComponentImpl.appConfigProvider.get());
            // This ContentService get can reach the whole network stack on first use:
            // ContentService (id 12) builds Retrofit (13), which needs the OkHttpClient (14), both
            // interceptors (15 and 16) and the GsonConverterFactory (17).
            LoadActivityFieldSetter.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            LoadActivityFieldSetter.injectNotificationService(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            LoadActivityFieldSetter.injectCampaignService(instance, singletonComponentImpl.installReferrerTrackerProvider.get());
            LoadActivityFieldSetter.injectContentSettings(instance, singletonComponentImpl.billingManagerProvider.get());
            // RemoteConfig comes from id 26, a plain constructor call, so this gets the single
            // instance kept by its DoubleCheck provider.
            LoadActivityFieldSetter.injectFirebaseRemoteConfigService(instance, singletonComponentImpl.configStoreProvider.get());
            // Passes the AppUpdateManager from id 27. AppUpdateService (id 29) is built on the
            // same memoized manager, so this activity and MainViewModel work against one manager
            // instance.
            LoadActivityFieldSetter.injectAppUpdateManager(instance, singletonComponentImpl.userSessionProvider.get());
            return instance;
        }

        /**
         * Sets the six base fields, then fifteen MainActivityMembersInjector fields. All but two
         * come from memoized providers: the ReadStateRepository comes from
         * getReadStateRepository(), which runs its factory on every use, and the UsabillaService
         * comes from getAdRepository().
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            BaseActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            BaseActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            BaseActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            BaseActivityFieldSetters.setSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            BaseActivityFieldSetters.setSettings(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            BaseActivityFieldSetters.setUserSession(instance, singletonComponentImpl.billingManagerProvider.get());
            MainActivityMembersInjector.injectAnalytics(instance, singletonComponentImpl.eventBusProvider.get());
            MainActivityMembersInjector.injectLocationService(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            MainActivityMembersInjector.injectNewsService(instance, singletonComponentImpl.appConfigProvider.get());
            MainActivityMembersInjector.injectConfigService(instance, singletonComponentImpl.contentServiceProvider.get());
            MainActivityMembersInjector.injectUserService(instance, singletonComponentImpl.consentServiceProvider.get());
            // PremiumCountService (id 18) is built on the shared Retrofit, so if no content
            // fragment or LoadActivity ran first, this line can also be what first builds the HTTP
            // stack behind it.
            MainActivityMembersInjector.injectTrackingService(instance, singletonComponentImpl.premiumCountServiceProvider.get());
            MainActivityMembersInjector.injectAdService(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            MainActivityMembersInjector.injectDataService(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            MainActivityMembersInjector.injectStorageService(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            MainActivityMembersInjector.injectNotificationService(instance, singletonComponentImpl.dniServiceProvider.get());
            MainActivityMembersInjector.injectPlayerService(instance, singletonComponentImpl.imageLoaderProvider.get());
            MainActivityMembersInjector.injectCookieService(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            // The only value in this helper that is not read from a provider field; each
            // MainActivity injection runs the read-state factory again on the memoized
            // AppDatabase.
            MainActivityMembersInjector.injectPermissionService(instance, singletonComponentImpl.getReadStateRepository());
            MainActivityMembersInjector.injectSettingsService(instance, singletonComponentImpl.voteRepositoryProvider.get());
            // getAdRepository() runs once per injection, so a recreated MainActivity receives a
            // UsabillaService different from the one its earlier instance had.
            MainActivityMembersInjector.injectImageLoader(instance, getAdRepository());
            return instance;
        }

        /**
         * Builds a new UsabillaService from the context on every call. It is not held by the
         * singleton component.
         */
        private UsabillaService getAdRepository() {
            // The context comes from ApplicationContextModule_ProvideContextFactory, the same
            // source most singleton bindings use; nothing caches the service built from it.
            return new UsabillaService(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));
        }

        /**
         * Sets only the six base fields; no setter class specific to WebActivity is called here.
         */
        private WebActivity injectWebActivity(WebActivity instance) {
            BaseActivityFieldSetters.setNotifier(instance, singletonComponentImpl.eventBusProvider.get());
            BaseActivityFieldSetters.setAnalyticsService(instance, singletonComponentImpl.appConfigProvider.get());
            BaseActivityFieldSetters.setPushService(instance, singletonComponentImpl.consentServiceProvider.get());
            BaseActivityFieldSetters.setSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            BaseActivityFieldSetters.setSettings(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            BaseActivityFieldSetters.setUserSession(instance, singletonComponentImpl.billingManagerProvider.get());
            return instance;
        }

        /**
         * Unlike the other activity helpers that set fields, this one sets none of the six base
         * fields, only the Picasso instance through SlideshowActivityInjections.
         */
        private SlideshowActivity injectSlideshowActivity2(SlideshowActivity instance) {
            SlideshowActivityInjections.injectDataSource(instance, singletonComponentImpl.imageLoaderProvider.get());
            return instance;
        }

        @Override
        public void injectSlideshowActivity(SlideshowActivity activity) {
            injectSlideshowActivity2(activity);
        }

        /**
         * Builds a new ImmutableSet on each call. Hilt's view-model factory checks a requested
         * view model's class name against this set before using ViewModelCImpl's map. If two key
         * methods returned the same string, ImmutableSet would keep one copy and the set would
         * silently hold fewer than ten keys.
         */
        @Override
        public Set<String> getViewModelKeys() {
            // Six keys are passed directly and four in the array, giving ten in all, one for each
            // view model in ViewModelCImpl.getHiltViewModelMap(). Keep the two lists in step when a
            // view model is added or removed.
            return com.google.common.collect.ImmutableSet.of(AdFreeViewModelKey.getViewModelKey(), BroadcastViewModelKey.getViewModelKey(),
                    HomeViewModelKey.getKey(), MainViewModelKey.getViewModelKey(),
                    NodeViewModelNameProvider.resolveNodeViewModelName(), PuzzleViewModelKey.viewModelKey(),
                    new String[]{SearchViewModelKey.viewModelKey(), SectionViewModelKey.viewModelKey(),
                    VideoPlayerViewModelKey.getViewModelKey(), WeatherViewModelKey.getViewModelKey()});
        }

        /**
         * Each call rebuilds the key set and creates a fresh ViewModelComponentBuilder, so the
         * SavedStateHandle and lifecycle later given to one view-model build are never seen by
         * another.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedCImpl));
        }

        /**
         * Returns a builder with the same two parents as the one inside the factory above, so both
         * paths end in a ViewModelCImpl under this activity's retained component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedCImpl);
        }

        /**
         * Passes this activity component, so a view component built from here reaches the same
         * singleton and retained parents as the activity.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * A fresh builder per call. Each fragment component it builds keeps this activity
         * component, and FragmentCImpl.getHiltInternalFactoryFactory depends on that reference.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void injectPuzzleActivity(PuzzleActivity activity) {
        }
    }

    /**
     * Takes no input apart from the singleton parent, so build() has no requirement to check and
     * every call yields a new retained component.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        @Override
        public BaseActivity build() {
            return new ActivityRetainedComponentImpl(singletonComponentImpl);
        }
    }

    /**
     * Sits between the singleton and activity components. Its only binding is the
     * ActivityRetainedLifecycle, memoized once per retained component.
     */
    private static final class ActivityRetainedComponentImpl extends BaseActivity {
        private final SingletonComponentImpl singletonComponentImpl;

        /**
         * Self-reference passed to its SwitchingProvider and to each ActivityComponentBuilder it
         * creates.
         */
        private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;

            initialize();

        }

        private void initialize() {
            // DoubleCheck makes each getActivityRetainedLifecycle() call on this component return
            // the same lifecycle object, while another retained component gets a lifecycle of its
            // own.
            this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedCImpl, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder bound to this retained component and the singleton on each call; the
            // activity itself is supplied later through activity().
            return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedCImpl);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        /**
         * Only id 0 is valid here. A provider made with another id is created without complaint
         * but throws AssertionError on its first get().
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonComponentImpl singletonComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The unchecked cast holds because this provider is only ever created with T as
                // ActivityRetainedLifecycle, inside initialize().
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Holds the two parents and the activity to be set. Nothing resets the activity field, so a
     * second build() on the same builder returns a second ActivityCImpl for the same activity.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Stores the activity. build() hands it to checkBuilderRequirement with Activity.class, so
         * this must be called first.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity is rejected here with a NullPointerException, so the check in
            // build() only fires when activity() was never called at all.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseInjectedActivity build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // the activity field is still null.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Per-fragment component. Its inject methods set fragment fields from singleton providers, and
     * viewWithFragmentComponentBuilder() extends the chain to views created inside the fragment.
     */
    private static final class FragmentCImpl extends BaseContentFragment {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self-reference passed to ViewWithFragmentComponentBuilder so that view-with-fragment
         * components know which fragment component they belong to.
         */
        private final FragmentCImpl fragmentCImpl = this;

        /**
         * Stores the three parent components and builds nothing up front; every value is fetched
         * when one of the inject helpers runs.
         */
        private FragmentCImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        /**
         * Fragments reuse the activity's factory, so a view model requested from a fragment is
         * built by a ViewModelCImpl under the same retained component as the activity's view
         * models.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(HomeFragment fragment) {
        }

        @Override
        public void injectCoverFragment(CoverFragment fragment) {
            injectCoverFragment2(fragment);
        }

        @Override
        public void injectDniFragment(DniFragment fragment) {
            injectDniFragment2(fragment);
        }

        @Override
        public void injectFollowAuthorDialog(FollowAuthorDialog dialog) {
            injectFollowAuthorDialog2(dialog);
        }

        @Override
        public void injectMoreMenuFragment(MoreMenuFragment fragment) {
            injectMoreMenuFragment2(fragment);
        }

        @Override
        public void inject(NewSettingsFragment fragment) {
            injectNewSettingsFragment(fragment);
        }

        @Override
        public void injectNodeFragment(NodeFragment fragment) {
            injectNodeFragment2(fragment);
        }

        @Override
        public void inject(NotificationsSettingsFragment fragment) {
            injectNotificationsSettingsFragment(fragment);
        }

        /**
         * ChannelSettingsFragment arrives through injectFollowSettingsFragment and is handled by
         * the injectFollowFragment helper further down.
         */
        @Override
        public void injectFollowSettingsFragment(ChannelSettingsFragment fragment) {
            injectFollowFragment(fragment);
        }

        @Override
        public void injectSimpleFollowAuthorDialog(SimpleFollowAuthorDialog dialog) {
            injectSimpleFollowAuthorDialog2(dialog);
        }

        @Override
        public void injectWebFragment(WebFragment fragment) {
            injectWebFragment2(fragment);
        }

        @Override
        public void injectAdFreeFragment(AdFreeFragment fragment) {
            injectAdFreeFragment2(fragment);
        }

        @Override
        public void inject(nl.elletec.rng.intro.BaseIntroFragment fragment) {
            injectIntroFragment(fragment);
        }

        /**
         * RTLVideoPlayerFragment enters through injectFragment and goes to
         * injectVideoPlayerFragment, which sets a single EventBus field.
         */
        @Override
        public void injectFragment(RTLVideoPlayerFragment fragment) {
            injectVideoPlayerFragment(fragment);
        }

        @Override
        public void injectBroadcastFragment(BroadcastFragment fragment) {
            injectBroadcastFragment2(fragment);
        }

        @Override
        public void inject(ContentFragment fragment) {
            injectContentFragment(fragment);
        }

        /**
         * bindFragment is the WeatherFragment entry point and runs the same fifteen
         * ContentFragmentFieldInjector setters as ContentFragment.
         */
        @Override
        public void bindFragment(WeatherFragment fragment) {
            injectWeatherFragment(fragment);
        }

        @Override
        public void injectSectionFragment(SectionFragment fragment) {
            injectSectionFragment2(fragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment fragment) {
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Four CoverFragmentInjections setters receive AppConfig, ContentService, Picasso and
         * EventBus in that order; CoverFragment gets none of the fifteen
         * ContentFragmentFieldInjector fields.
         */
        private CoverFragment injectCoverFragment2(CoverFragment instance) {
            CoverFragmentInjections.injectPlayerService(instance, singletonComponentImpl.appConfigProvider.get());
            CoverFragmentInjections.injectSessionService(instance, singletonComponentImpl.contentServiceProvider.get());
            CoverFragmentInjections.injectSettings(instance, singletonComponentImpl.imageLoaderProvider.get());
            CoverFragmentInjections.injectEventTracker(instance, singletonComponentImpl.eventBusProvider.get());
            return instance;
        }

        /**
         * Runs the shared fifteen-field ContentFragmentFieldInjector block first, then four
         * DniFragmentInjections setters. The DniService, ContentService, ConsentService and
         * AnalyticsTracker given to those four are the same memoized objects the shared block has
         * just set.
         */
        private DniFragment injectDniFragment2(DniFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            // The only value in the block not taken from a provider field:
            // getReadStateRepository() runs its factory again on every fragment injection, always
            // over the one memoized AppDatabase.
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            DniFragmentInjections.injectLocalService(instance, singletonComponentImpl.dniServiceProvider.get());
            DniFragmentInjections.injectSessionServiceDni(instance, singletonComponentImpl.contentServiceProvider.get());
            DniFragmentInjections.injectRepositoryService(instance, singletonComponentImpl.consentServiceProvider.get());
            DniFragmentInjections.injectConfigService(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            return instance;
        }

        /**
         * Five setters receive Picasso, EventBus, SubscriptionManager, AnalyticsTracker and
         * AuthorService. AuthorService (id 28) is built on the shared Retrofit, so the first
         * dialog injected can trigger construction of the HTTP client and its interceptors.
         */
        private FollowAuthorDialog injectFollowAuthorDialog2(FollowAuthorDialog instance) {
            FollowAuthorDialogMembers.setAccountService(instance, singletonComponentImpl.imageLoaderProvider.get());
            FollowAuthorDialogMembers.setSubscriptionRepository(instance, singletonComponentImpl.eventBusProvider.get());
            FollowAuthorDialogMembers.setChannelService(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            FollowAuthorDialogMembers.setReminderService(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            FollowAuthorDialogMembers.setFollowService(instance, singletonComponentImpl.authorServiceProvider.get());
            return instance;
        }

        /**
         * Shared block first, then three MoreMenuFragmentInjections setters with ContentService,
         * AnalyticsTracker and BillingManager, each the same instance the shared block already
         * set.
         */
        private MoreMenuFragment injectMoreMenuFragment2(MoreMenuFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            MoreMenuFragmentInjections.injectSessionServiceMore(instance, singletonComponentImpl.contentServiceProvider.get());
            MoreMenuFragmentInjections.injectConfigServiceMore(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            MoreMenuFragmentInjections.injectTranslator(instance, singletonComponentImpl.billingManagerProvider.get());
            return instance;
        }

        /**
         * Seven SettingsFragmentFieldSetter values: EventBus, Picasso, SubscriptionManager,
         * AnalyticsTracker, AppConfig, ContentService and ConsentService. Unlike the content
         * fragments it receives no ReadStateRepository and none of the repository fields.
         */
        private NewSettingsFragment injectNewSettingsFragment(NewSettingsFragment instance) {
            SettingsFragmentFieldSetter.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            SettingsFragmentFieldSetter.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            SettingsFragmentFieldSetter.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            SettingsFragmentFieldSetter.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            SettingsFragmentFieldSetter.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            SettingsFragmentFieldSetter.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            SettingsFragmentFieldSetter.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            return instance;
        }

        /**
         * Shared block, then two NodeFragmentInjections setters that take the EventBus and
         * ConsentService again, as the same memoized objects.
         */
        private NodeFragment injectNodeFragment2(NodeFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            NodeFragmentInjections.injectNodeEventTracker(instance, singletonComponentImpl.eventBusProvider.get());
            NodeFragmentInjections.injectNodeLocalService(instance, singletonComponentImpl.consentServiceProvider.get());
            return instance;
        }

        /**
         * NotificationsSettingsFragment and ChannelSettingsFragment are the only fragments given
         * the Gson from gsonProvider.
         */
        private NotificationsSettingsFragment injectNotificationsSettingsFragment(NotificationsSettingsFragment instance) {
            NotificationsSettingsFieldSetter.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            NotificationsSettingsFieldSetter.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            NotificationsSettingsFieldSetter.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            NotificationsSettingsFieldSetter.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            // Receives the one memoized Gson (id 3), the instance AppConfig, ContentService and
            // the GsonConverterFactory are built with.
            NotificationsSettingsFieldSetter.injectGson(instance, singletonComponentImpl.gsonProvider.get());
            return instance;
        }

        /**
         * Sets SubscriptionManager, AppConfig, AnalyticsTracker, Gson and EventBus through
         * FollowSettingsFragmentMembers; the Gson is the same memoized instance the notifications
         * helper passes.
         */
        private ChannelSettingsFragment injectFollowFragment(ChannelSettingsFragment instance) {
            FollowSettingsFragmentMembers.setChannelService(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            FollowSettingsFragmentMembers.setFollowService(instance, singletonComponentImpl.appConfigProvider.get());
            FollowSettingsFragmentMembers.setReminderService(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            FollowSettingsFragmentMembers.setGson(instance, singletonComponentImpl.gsonProvider.get());
            FollowSettingsFragmentMembers.setSubscriptionRepository(instance, singletonComponentImpl.eventBusProvider.get());
            return instance;
        }

        /**
         * Sets only two values, EventBus and SubscriptionManager, against the five given to
         * FollowAuthorDialog; no AuthorService reaches this dialog from this helper.
         */
        private SimpleFollowAuthorDialog injectSimpleFollowAuthorDialog2(SimpleFollowAuthorDialog instance) {
            SimpleFollowAuthorDialogMembers.setSubscriptionRepository(instance, singletonComponentImpl.eventBusProvider.get());
            SimpleFollowAuthorDialogMembers.setChannelService(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            return instance;
        }

        /**
         * Runs only the shared fifteen-field block. The same list is repeated line for line in the
         * Dni, MoreMenu, Node, Web, Broadcast, Content and Weather helpers, so adding a
         * ContentFragmentFieldInjector field means editing all seven.
         */
        private WebFragment injectWebFragment2(WebFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            return instance;
        }

        /**
         * The three IntroFragmentSetters values (EventBus, AppConfig and AnalyticsTracker), as in
         * injectIntroFragment, followed by the BillingManager through
         * AdFreeFragmentMembersInjector.
         */
        private AdFreeFragment injectAdFreeFragment2(AdFreeFragment instance) {
            IntroFragmentSetters.setTrackingReporter(instance, singletonComponentImpl.eventBusProvider.get());
            IntroFragmentSetters.setConfigService(instance, singletonComponentImpl.appConfigProvider.get());
            IntroFragmentSetters.setSessionService(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            AdFreeFragmentMembersInjector.injectViewModel(instance, singletonComponentImpl.billingManagerProvider.get());
            return instance;
        }

        /**
         * BaseIntroFragment receives only the three intro values: EventBus, AppConfig and
         * AnalyticsTracker, in that order.
         */
        private nl.elletec.rng.intro.BaseIntroFragment injectIntroFragment(nl.elletec.rng.intro.BaseIntroFragment instance) {
            IntroFragmentSetters.setTrackingReporter(instance, singletonComponentImpl.eventBusProvider.get());
            IntroFragmentSetters.setConfigService(instance, singletonComponentImpl.appConfigProvider.get());
            IntroFragmentSetters.setSessionService(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            return instance;
        }

        /**
         * Sets a single field on the player fragment, the memoized EventBus.
         */
        private RTLVideoPlayerFragment injectVideoPlayerFragment(RTLVideoPlayerFragment instance) {
            FragmentFieldSetter.setFragmentDependency(instance, singletonComponentImpl.eventBusProvider.get());
            return instance;
        }

        /**
         * Shared block only. BroadcastViewModel, built elsewhere in ViewModelCImpl, reaches the
         * same ContentService through its GetBroadcastUseCase.
         */
        private BroadcastFragment injectBroadcastFragment2(BroadcastFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            return instance;
        }

        /**
         * ContentFragment gets exactly the fifteen shared values and nothing else.
         */
        private ContentFragment injectContentFragment(ContentFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            return instance;
        }

        private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
            ContentFragmentFieldInjector.injectContentService(instance, singletonComponentImpl.contentServiceProvider.get());
            ContentFragmentFieldInjector.injectConsentService(instance, singletonComponentImpl.consentServiceProvider.get());
            ContentFragmentFieldInjector.injectSubscriptionManager(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            ContentFragmentFieldInjector.injectAppConfig(instance, singletonComponentImpl.appConfigProvider.get());
            ContentFragmentFieldInjector.injectImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            ContentFragmentFieldInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            ContentFragmentFieldInjector.injectBillingManager(instance, singletonComponentImpl.billingManagerProvider.get());
            ContentFragmentFieldInjector.injectAnalyticsTracker(instance, singletonComponentImpl.analyticsTrackerProvider.get());
            ContentFragmentFieldInjector.injectReadStateRepository(instance, singletonComponentImpl.getReadStateRepository());
            ContentFragmentFieldInjector.injectVoteRepository(instance, singletonComponentImpl.voteRepositoryProvider.get());
            ContentFragmentFieldInjector.injectInstagramRepository(instance, singletonComponentImpl.instagramRepositoryProvider.get());
            ContentFragmentFieldInjector.injectWeatherRepository(instance, singletonComponentImpl.weatherRepositoryProvider.get());
            ContentFragmentFieldInjector.injectTrafficRepository(instance, singletonComponentImpl.trafficRepositoryProvider.get());
            ContentFragmentFieldInjector.injectDniService(instance, singletonComponentImpl.dniServiceProvider.get());
            ContentFragmentFieldInjector.injectEmbeddedTwitterRepository(instance, singletonComponentImpl.embeddedTwitterRepositoryProvider.get());
            return instance;
        }

        /**
         * SectionFragmentSetter.assignDependency receives the EventBus, the single value set for
         * this fragment here.
         */
        private SectionFragment injectSectionFragment2(SectionFragment instance) {
            SectionFragmentSetter.assignDependency(instance, singletonComponentImpl.eventBusProvider.get());
            return instance;
        }
    }

    /**
     * Holds the three parents and the fragment to be set; build() wraps them into a new
     * FragmentCImpl each time.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Stores the fragment. build() hands it to checkBuilderRequirement with Fragment.class, so
         * this must be called first.
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment fails here at once with a NullPointerException, so build() only has
            // to catch the case where fragment() was skipped.
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public BaseContentFragment build() {
            // Throws IllegalStateException naming Fragment when fragment() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * View component under an activity; its one inject method gives the post-play overlay the
     * shared Picasso instance.
     */
    private static final class ViewCImpl extends BaseVideoFragment {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self-reference kept alongside the parents; no method of this class passes it anywhere.
         */
        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        @Override
        public void injectOverlay(NieuwsPostPlayOverlay overlay) {
            injectNieuwsPostPlayOverlay(overlay);
        }



        /**
         * Sets the Picasso from imageLoaderProvider (id 23), the same instance activities,
         * fragments and the message service receive.
         */
        private NieuwsPostPlayOverlay injectNieuwsPostPlayOverlay(NieuwsPostPlayOverlay instance) {
            PostPlayOverlayFieldSetter.setImageLoader(instance, singletonComponentImpl.imageLoaderProvider.get());
            return instance;
        }
    }

    /**
     * Holds the three parents and the view to be set, and builds a new ViewCImpl on each build().
     */
    private static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Stores the view. build() hands it to checkBuilderRequirement with View.class, so this
         * must be called first.
         */
        @Override
        public ViewComponentBuilder view(View view) {
            // A null view fails here at once, leaving build() to catch only a missing call to
            // view().
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public BaseVideoFragment build() {
            // Throws IllegalStateException naming View when view() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Service-level component whose only parent is the singleton component, with no activity or
     * retained component, so services receive only singleton-scoped values.
     */
    private static final class ServiceCImpl extends BaseAudioComponent {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonComponentImpl singletonComponentImpl, Service serviceParam) {
            this.singletonComponentImpl = singletonComponentImpl;


        }

        @Override
        public void inject(RngFcmListenerService service) {
            injectRngFcmListenerService(service);
        }

        @Override
        public void inject(AudioPlayerService service) {
            injectAudioPlayerService(service);
        }

        /**
         * Three FcmServiceInjection setters, called in the order tertiary, secondary, primary,
         * receive Picasso, SubscriptionManager and AppConfig respectively.
         */
        private RngFcmListenerService injectRngFcmListenerService(RngFcmListenerService instance) {
            FcmServiceInjection.setTertiaryDependency(instance, singletonComponentImpl.imageLoaderProvider.get());
            FcmServiceInjection.setSecondaryDependency(instance, singletonComponentImpl.subscriptionManagerProvider.get());
            FcmServiceInjection.setPrimaryDependency(instance, singletonComponentImpl.appConfigProvider.get());
            return instance;
        }

        /**
         * AudioPlayerService gets the one memoized EventBus, the same instance activities and
         * fragments receive, so it posts to and reads from the same bus as the UI.
         */
        private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
            AudioServiceInjector.injectEventBus(instance, singletonComponentImpl.eventBusProvider.get());
            return instance;
        }
    }

    /**
     * Holds the singleton parent and the service to be set; each build() returns a new
     * ServiceCImpl.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private Service service;

        private ServiceComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }


        /**
         * Stores the service. build() hands it to checkBuilderRequirement with Service.class, so
         * this must be called first.
         */
        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service fails here at once with a NullPointerException.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public BaseAudioComponent build() {
            // Throws IllegalStateException naming Service when service() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonComponentImpl, service);
        }
    }

    /**
     * Component for views created inside a fragment; it keeps all four ancestors, the singleton,
     * retained, activity and fragment components.
     */
    private static final class ViewWithFragmentCImpl extends BaseViewWithFragmentComponent {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Root component. It holds the six modules, one memoized provider per shared binding, and the
     * app-wide accessors declared by ProgramSingletons. Every child component reads its values
     * from the provider fields here, so a binding is built at most once per singleton component.
     */
    private static final class SingletonComponentImpl extends BaseViewModelActivity
            implements nl.elletec.rng.dagger.ProgramSingletons {
        private final DataModule dataModule;

        private final ImageModule lifecycleModule;

        private final NetworkModule networkModule;

        private final ServiceModule serviceModule;

        private final dagger.hilt.android.internal.modules.ApplicationContextModule contextModule;

        private final AppModule appModule;

        /**
         * SwitchingProviders receive this reference and read sibling provider fields through it
         * when get() runs, which is why every field has to be assigned before the first get().
         */
        private final SingletonComponentImpl singletonComponentImpl = this;

        /**
         * The id for each field below is fixed in initialize(); it selects a case in
         * SwitchingProvider.get() and has nothing to do with the field's position in this list.
         */
        private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

        private javax.inject.Provider<BillingManager> billingManagerProvider;

        private javax.inject.Provider<AppConfig> appConfigProvider;

        private javax.inject.Provider<Gson> gsonProvider;

        private javax.inject.Provider<SubscriptionManager> subscriptionManagerProvider;

        private javax.inject.Provider<HeaderInterceptor> headerInterceptorProvider;

        private javax.inject.Provider<RequestInterceptor> requestInterceptorProvider;

        private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

        /**
         * Holds a GsonConverterFactory (id 17), passed together with the OkHttpClient to the
         * Retrofit of id 13 and to cases 19 to 22, 24, 30 and 31.
         */
        private javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> retrofitBuilderProvider;

        private javax.inject.Provider<retrofit2.Retrofit> serviceLocatorProvider;

        private javax.inject.Provider<ContentService> contentServiceProvider;

        private javax.inject.Provider<InstallReferrerTracker> installReferrerTrackerProvider;

        private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

        private javax.inject.Provider<ConsentService> consentServiceProvider;

        private javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

        /**
         * Holds the Play Core AppUpdateManager from id 27. LoadActivity receives it directly, and
         * AppUpdateService (id 29) is built on it.
         */
        private javax.inject.Provider<com.google.android.play.core.appupdate.AppUpdateManager> userSessionProvider;

        private javax.inject.Provider<RemoteConfig> configStoreProvider;

        private javax.inject.Provider<AuthorService> authorServiceProvider;

        private javax.inject.Provider<PremiumCountService> premiumCountServiceProvider;

        private javax.inject.Provider<PrimedRecommendationService> primedRecommendationServiceProvider;

        private javax.inject.Provider<InstagramRepository> instagramRepositoryProvider;

        private javax.inject.Provider<TrafficRepository> trafficRepositoryProvider;

        private javax.inject.Provider<EmbeddedTwitterRepository> embeddedTwitterRepositoryProvider;

        private javax.inject.Provider<Object> cleanReadStateWorkProvider;

        private javax.inject.Provider<SearchClient> searchClientProvider;

        private javax.inject.Provider<WeatherRepository> weatherRepositoryProvider;

        private javax.inject.Provider<DniService> dniServiceProvider;

        /**
         * Holds the single Picasso instance from id 23, handed to activities, fragments, the
         * overlay view and the message service.
         */
        private javax.inject.Provider<com.squareup.picasso.Picasso> imageLoaderProvider;

        private javax.inject.Provider<VoteRepository> voteRepositoryProvider;

        private javax.inject.Provider<AppDatabase> appDatabaseProvider;

        /**
         * The scheduler (id 4) is read only by injectRngApplication2, when the application object
         * is injected.
         */
        private javax.inject.Provider<CleanReadStateScheduler> cleanReadStateSchedulerProvider;

        private javax.inject.Provider<AppUpdateService> appUpdateServiceProvider;

        /**
         * The module fields are assigned before initialize(), so they are in place when
         * SwitchingProvider cases read them through singletonComponentImpl.
         */
        private SingletonComponentImpl(AppModule appModuleParam, ImageModule lifecycleModuleParam,
                DataModule dataModuleParam, ServiceModule serviceModuleParam, dagger.hilt.android.internal.modules.ApplicationContextModule contextModuleParam,
                NetworkModule networkModuleParam) {
            this.appModule = appModuleParam;
            this.contextModule = contextModuleParam;
            this.serviceModule = serviceModuleParam;
            this.dataModule = dataModuleParam;
            this.networkModule = networkModuleParam;
            this.lifecycleModule = lifecycleModuleParam;

            initialize(appModuleParam, lifecycleModuleParam, dataModuleParam, serviceModuleParam, contextModuleParam, networkModuleParam);

        }

        private void initialize(final AppModule appModuleParam,
                final ImageModule lifecycleModuleParam, final DataModule dataModuleParam,
                final ServiceModule serviceModuleParam, final dagger.hilt.android.internal.modules.ApplicationContextModule contextModuleParam,
                final NetworkModule networkModuleParam) {
            // DoubleCheck wraps each provider so that the first get() builds the object under a
            // lock and every later call, from any thread, returns the same instance.
            this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonComponentImpl, 0));
            // Assignment order differs from id order (3, then 2, then 1) and does not matter,
            // because a SwitchingProvider looks up the fields it needs only when get() runs, after
            // initialize() has finished.
            this.gsonProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Gson>(singletonComponentImpl, 3));
            this.appConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppConfig>(singletonComponentImpl, 2));
            this.billingManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<BillingManager>(singletonComponentImpl, 1));
            this.cleanReadStateSchedulerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<CleanReadStateScheduler>(singletonComponentImpl, 4));
            // The database (id 6) is shared by getReadStateRepository() and by every
            // CleanReadStateWork the worker factory of id 5 creates.
            this.appDatabaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonComponentImpl, 6));
            // Unlike every other provider field, this one is wrapped by SingleCheck.provider rather
            // than DoubleCheck.provider. It is typed as Object, so workerFactoryMap has to cast it
            // to the map's value type.
            this.cleanReadStateWorkProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<Object>(singletonComponentImpl, 5));
            this.eventBusProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<org.greenrobot.eventbus.EventBus>(singletonComponentImpl, 7));
            this.subscriptionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SubscriptionManager>(singletonComponentImpl, 10));
            this.installReferrerTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstallReferrerTracker>(singletonComponentImpl, 11));
            this.analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(singletonComponentImpl, 9));
            this.consentServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ConsentService>(singletonComponentImpl, 8));
            // The two interceptors (ids 15 and 16) take only the network module, so they are the
            // leaves of the OkHttpClient chain and build nothing else.
            this.headerInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<HeaderInterceptor>(singletonComponentImpl, 15));
            this.requestInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RequestInterceptor>(singletonComponentImpl, 16));
            this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(singletonComponentImpl, 14));
            this.retrofitBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<retrofit2.converter.gson.GsonConverterFactory>(singletonComponentImpl, 17));
            this.serviceLocatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<retrofit2.Retrofit>(singletonComponentImpl, 13));
            this.contentServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ContentService>(singletonComponentImpl, 12));
            this.premiumCountServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PremiumCountService>(singletonComponentImpl, 18));
            this.instagramRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InstagramRepository>(singletonComponentImpl, 19));
            this.weatherRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WeatherRepository>(singletonComponentImpl, 20));
            this.trafficRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TrafficRepository>(singletonComponentImpl, 21));
            this.dniServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DniService>(singletonComponentImpl, 22));
            this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.squareup.picasso.Picasso>(singletonComponentImpl, 23));
            this.embeddedTwitterRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<EmbeddedTwitterRepository>(singletonComponentImpl, 24));
            this.voteRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<VoteRepository>(singletonComponentImpl, 25));
            this.configStoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RemoteConfig>(singletonComponentImpl, 26));
            this.userSessionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.google.android.play.core.appupdate.AppUpdateManager>(singletonComponentImpl, 27));
            this.authorServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AuthorService>(singletonComponentImpl, 28));
            // AppUpdateService (id 29) is read only by MainViewModel; building it also builds the
            // AppUpdateManager (27) and RemoteConfig (26) if they are not yet cached.
            this.appUpdateServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppUpdateService>(singletonComponentImpl, 29));
            this.primedRecommendationServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PrimedRecommendationService>(singletonComponentImpl, 30));
            this.searchClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SearchClient>(singletonComponentImpl, 31));
        }

        /**
         * A new builder per call, parented only on this component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(singletonComponentImpl);
        }

        @Override
        public void injectRngApplication(RngApplication application) {
            injectRngApplication2(application);
        }

        /**
         * These accessors hand out the same memoized instances the inject helpers use, so code
         * that reads through ProgramSingletons shares objects with the injected fields.
         */
        @Override
        public org.greenrobot.eventbus.EventBus eventBus() {
            return eventBusProvider.get();
        }

        @Override
        public AnalyticsTracker analyticsTracker() {
            return analyticsTrackerProvider.get();
        }

        @Override
        public ConsentService consentService() {
            return consentServiceProvider.get();
        }

        @Override
        public ContentService contentService() {
            return contentServiceProvider.get();
        }

        @Override
        public AppConfig appConfig() {
            return appConfigProvider.get();
        }

        @Override
        public BillingManager billingManager() {
            return billingManagerProvider.get();
        }

        @Override
        public SubscriptionManager subscriptionManager() {
            return subscriptionManagerProvider.get();
        }

        @Override
        public VoteRepository voteRepository() {
            return voteRepositoryProvider.get();
        }

        @Override
        public InstagramRepository instagramRepository() {
            return instagramRepositoryProvider.get();
        }

        /**
         * Unlike its neighbours, this accessor reads no provider field; it calls
         * getReadStateRepository(), so every call runs the read-state factory again.
         */
        @Override
        public ReadStateRepository readStateRepository() {
            return getReadStateRepository();
        }

        @Override
        public EmbeddedTwitterRepository embeddedTwitterRepository() {
            return embeddedTwitterRepositoryProvider.get();
        }

        @Override
        public WeatherRepository weatherRepository() {
            return weatherRepositoryProvider.get();
        }

        /**
         * Returns an empty ImmutableSet on every call; Hilt treats an empty set as this flag being
         * unset and keeps its default behaviour.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return com.google.common.collect.ImmutableSet.of();
        }

        /**
         * A new retained-component builder per call, each producing a retained component with its
         * own lifecycle.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(singletonComponentImpl);
        }

        /**
         * Sets SharedPreferences, BillingManager, CleanReadStateScheduler and a HiltWorkerFactory.
         * On a fresh component the first line builds id 0; the second builds BillingManager (1),
         * which first builds AppConfig (2) from that cached SharedPreferences and a new Gson (3).
         */
        private RngApplication injectRngApplication2(RngApplication instance) {
            RngApplicationFieldInjector.injectPreferences(instance, sharedPreferencesProvider.get());
            RngApplicationFieldInjector.injectBillingManager(instance, billingManagerProvider.get());
            RngApplicationFieldInjector.injectCleanReadStateScheduler(instance, cleanReadStateSchedulerProvider.get());
            // The worker factory is built here rather than held in a provider, so each application
            // injection creates a new HiltWorkerFactory over a new one-entry map; the factory
            // inside the map is still the memoized one from case 5.
            RngApplicationFieldInjector.injectWorkerFactory(instance, workManagerConfiguration());
            return instance;
        }

        /**
         * Wraps the worker map in a HiltWorkerFactory through Hilt's WorkerFactoryModule; nothing
         * caches the result.
         */
        private androidx.hilt.work.HiltWorkerFactory workManagerConfiguration() {
            return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoryMap());
        }

        /**
         * Called from the accessor, activities, fragments, use cases and view models. The database
         * argument is always the memoized instance, while the repository comes from
         * DataModuleReadStateRepositoryFactory.provide on every call.
         */
        private ReadStateRepository getReadStateRepository() {
            return DataModuleReadStateRepositoryFactory.provide(dataModule, appDatabaseProvider.get());
        }

        /**
         * A WorkManager request for CleanReadStateWork is matched by the fully qualified class
         * name used as the key, so moving or renaming that class without changing the string would
         * leave its worker without this factory.
         */
        private Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
            // The raw Provider cast lets the Object-typed provider stand as a Provider of
            // WorkerAssistedFactory; the object from case 5 does implement WorkerAssistedFactory,
            // so the entry is correct at run time. SingleCheck means two threads getting it first
            // at the same moment may each build a factory.
            return com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends ListenableWorker>>>of("nl.elletec.rng.data.local.CleanReadStateWork", ((javax.inject.Provider) cleanReadStateWorkProvider));
        }

        // Creates the singleton binding selected by id.
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonComponentImpl singletonComponentImpl;

            /**
             * Fixed at construction by initialize(). Ids 0 to 31 have cases; any other value is
             * accepted when the provider is made and only fails with AssertionError when get()
             * runs.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds its object from modules and from other provider fields, calling
                // their get(). Because those are memoized, a dependency is built once even when
                // several cases need it, and no case reaches its own id through these calls, so
                // none recurses.
                switch (id) {
                    case 0: // android.content.SharedPreferences

                    // Needs only the app module and the context. AppConfig (2), AppUpdateService
                    // (29), MainViewModel and the application object all receive this same
                    // preferences instance.
                    return (T) AppModuleSharedPreferencesFactory.provide(singletonComponentImpl.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));

                    case 1: // app.billing.BillingManager

                    // BillingManager depends on AppConfig, so asking for it first also builds ids
                    // 2, 0 and 3 when they are not yet cached.
                    return (T) ServiceModuleBillingManagerFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.appConfigProvider.get());

                    case 2: // nl.elletec.rng.service.AppConfig

                    // AppConfig sits under many bindings: ids 1, 9, 10 and 11 all read it, so it
                    // is built as soon as any one of them is.
                    return (T) ServiceModuleAppConfigFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.sharedPreferencesProvider.get(), singletonComponentImpl.gsonProvider.get());

                    case 3: // com.google.gson.Gson

                    // Needs only the service module; the resulting Gson is shared by AppConfig,
                    // ContentService, the converter factory and the two settings fragments.
                    return (T) ServiceModuleGsonFactory.provide(singletonComponentImpl.serviceModule);

                    case 4: // app.readstate.CleanReadStateScheduler

                    // The scheduler is made with a plain constructor on the context, without going
                    // through any module method.
                    return (T) new CleanReadStateScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));

                    case 5: // worker factory for nl.elletec.rng.data.local.CleanReadStateWork

                    // Returns a factory object, not a worker. The SingleCheck provider keeps this
                    // one factory, and each create() call on it makes a new CleanReadStateWork.
                    return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                        @Override
                        public CleanReadStateWork create(Context appContext, WorkerParameters params) {
                            // The database is fetched when create() runs, not when the factory is
                            // made, so the factory can exist before AppDatabase (id 6) has been
                            // built.
                            return new CleanReadStateWork(appContext, params, singletonComponentImpl.appDatabaseProvider.get());

                        }
                    };

                    case 6: // nl.elletec.rng.data.local.AppDatabase

                    // Needs the data module and the context; the database is later shared by
                    // getReadStateRepository() and the CleanReadStateWork instances.
                    return (T) DataModuleAppDatabaseFactory.provide(singletonComponentImpl.dataModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));

                    // Builds the org.greenrobot.eventbus.EventBus held in eventBusProvider from the app module alone.
                    case 7:

                    return (T) AppModuleEventBusFactory.provide(singletonComponentImpl.appModule);

                    case 8: // nl.elletec.rng.service.ConsentService

                    // Needs the AnalyticsTracker (9) and the EventBus (7), so the first
                    // ConsentService request also builds the analytics chain described under case
                    // 9.
                    return (T) ServiceModuleConsentServiceFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.analyticsTrackerProvider.get(), singletonComponentImpl.eventBusProvider.get());

                    case 9: // nl.elletec.rng.service.AnalyticsTracker

                    // This case takes the context through
                    // ProvideApplicationFactory.provideApplication, where most cases here use
                    // ProvideContextFactory.provideContext. It depends on ids 10, 2, 11 and 1, so
                    // the first analytics get can reach all four.
                    return (T) ServiceModuleAnalyticsTrackerFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule), singletonComponentImpl.subscriptionManagerProvider.get(), singletonComponentImpl.appConfigProvider.get(), singletonComponentImpl.installReferrerTrackerProvider.get(), singletonComponentImpl.billingManagerProvider.get());

                    case 10: // app.subscriptions.SubscriptionManager

                    // Reads AppConfig, so building it first also builds ids 2, 0 and 3.
                    return (T) ServiceModuleSubscriptionManagerFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.appConfigProvider.get());

                    case 11: // nl.elletec.rng.service.InstallReferrerTracker

                    // Like SubscriptionManager, it needs only the context and AppConfig.
                    return (T) ServiceModuleInstallReferrerTrackerFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.appConfigProvider.get());

                    case 12: // nl.elletec.rng.service.ContentService

                    // ContentService is the widest network binding: it pulls in Retrofit (13), the
                    // OkHttpClient (14), both interceptors (15 and 16), the converter factory
                    // (17), Gson (3) and SubscriptionManager (10), which in turn needs AppConfig
                    // (2) and SharedPreferences (0).
                    return (T) NetworkModuleContentServiceFactory.provide(singletonComponentImpl.networkModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.serviceLocatorProvider.get(), singletonComponentImpl.gsonProvider.get(), singletonComponentImpl.subscriptionManagerProvider.get());

                    // Builds the retrofit2.Retrofit held in serviceLocatorProvider from okHttpClientProvider
                    // and retrofitBuilderProvider (ids 14 and 17). ContentService,
                    // PremiumCountService, VoteRepository and AuthorService all depend on it.
                    case 13:

                    return (T) NetworkModuleServiceLocatorFactory.provide(singletonComponentImpl.networkModule, singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    // Builds the okhttp3.OkHttpClient held in okHttpClientProvider from the two interceptors,
                    // ids 15 and 16. Every network repository below asks for it.
                    case 14:

                    return (T) NetworkModuleOkHttpClientFactory.provide(singletonComponentImpl.networkModule, singletonComponentImpl.headerInterceptorProvider.get(), singletonComponentImpl.requestInterceptorProvider.get());

                    case 15: // net.landevex.HeaderInterceptor

                    // Needs only the network module.
                    return (T) NetworkModuleHeaderInterceptorFactory.provide(singletonComponentImpl.networkModule);

                    case 16: // net.landevex.RequestInterceptor

                    // Needs only the network module, like the header interceptor above.
                    return (T) NetworkModuleRequestInterceptorFactory.provide(singletonComponentImpl.networkModule);

                    // Builds the retrofit2.converter.gson.GsonConverterFactory held in retrofitBuilderProvider, using the Gson from id 3.
                    case 17:

                    return (T) ServiceModuleRetrofitBuilderFactory.provide(singletonComponentImpl.serviceModule, singletonComponentImpl.gsonProvider.get());

                    case 18: // nl.elletec.rng.service.PremiumCountService

                    // Like VoteRepository (25) and AuthorService (28), it takes the shared
                    // Retrofit rather than the OkHttpClient and converter factory.
                    return (T) ServiceModulePremiumCountServiceFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.serviceLocatorProvider.get());

                    case 19: // nl.elletec.rng.service.InstagramRepository

                    // Cases 19 to 22, 24, 30 and 31 receive the OkHttpClient and
                    // GsonConverterFactory directly instead of the shared Retrofit, so they share
                    // the HTTP client and its two interceptors with the Retrofit-based services.
                    return (T) ServiceModuleInstagramRepositoryFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    case 20: // nl.elletec.rng.service.WeatherRepository

                    return (T) ServiceModuleWeatherRepositoryFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    case 21: // nl.elletec.rng.service.TrafficRepository

                    return (T) ServiceModuleTrafficRepositoryFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    case 22: // nl.elletec.rng.service.DniService

                    return (T) ServiceModuleDniServiceFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    // Builds the com.squareup.picasso.Picasso held in imageLoaderProvider. This is the only binding
                    // taken from lifecycleModule.
                    case 23:

                    return (T) ImageModuleImageLoaderFactory.provide(singletonComponentImpl.lifecycleModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));

                    case 24: // socialmedia.EmbeddedTwitterRepository

                    // No context is passed for this repository, unlike its neighbours in cases 19
                    // to 22.
                    return (T) NetworkModuleEmbeddedTwitterRepositoryFactory.provide(singletonComponentImpl.networkModule, singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    case 25: // nl.elletec.rng.service.VoteRepository

                    // Takes the shared Retrofit and the context; the same Retrofit serves
                    // ContentService, PremiumCountService and AuthorService.
                    return (T) ServiceModuleVoteRepositoryFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.serviceLocatorProvider.get());

                    case 26: // config.RemoteConfig

                    // RemoteConfig needs nothing from the graph; its DoubleCheck wrapper is what
                    // keeps it to one instance for LoadActivity and AppUpdateService.
                    return (T) new RemoteConfig();

                    // Builds the com.google.android.play.core.appupdate.AppUpdateManager held in userSessionProvider from the app module and the
                    // context.
                    case 27:

                    return (T) AppModuleUserSessionFactory.provide(singletonComponentImpl.appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));

                    case 28: // nl.elletec.rng.service.AuthorService

                    // Takes only the service module and the shared Retrofit, with no context.
                    return (T) ServiceModuleAuthorServiceFactory.provide(singletonComponentImpl.serviceModule, singletonComponentImpl.serviceLocatorProvider.get());

                    case 29: // app.update.AppUpdateService

                    // AppModuleUpdateConfigFactory.provide is called directly here, not through a
                    // provider, so the update config has no cached instance of its own; the
                    // AppUpdateService that holds it is cached by id 29.
                    return (T) new AppUpdateService(singletonComponentImpl.userSessionProvider.get(), singletonComponentImpl.configStoreProvider.get(), AppModuleUpdateConfigFactory.provide(singletonComponentImpl.appModule), singletonComponentImpl.sharedPreferencesProvider.get());

                    case 30: // nl.elletec.rng.service.PrimedRecommendationService

                    return (T) ServiceModulePrimedRecommendationServiceFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    case 31: // nl.elletec.rng.data.api.client.SearchClient

                    return (T) ServiceModuleSearchClientFactory.provide(singletonComponentImpl.serviceModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.okHttpClientProvider.get(), singletonComponentImpl.retrofitBuilderProvider.get());

                    // Reached only by an id outside 0 to 31, which initialize() never assigns.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-view-model component. It holds the SavedStateHandle given to its builder and ten
     * unmemoized providers, one per view model, exposed through getHiltViewModelMap().
     */
    private static final class ViewModelCImpl extends BaseTrackingActivity {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * Read by the Broadcast, Home, Node, Section and Weather view models; the other five view
         * models do not take it.
         */
        private final SavedStateHandle savedStateHandle;

        private final ViewModelCImpl viewModelCImpl = this;

        private javax.inject.Provider<AdFreeViewModel> adFreeViewModelProvider;

        private javax.inject.Provider<BroadcastViewModel> broadcastViewModelProvider;

        private javax.inject.Provider<HomeViewModel> homeViewModelProvider;

        private javax.inject.Provider<MainViewModel> mainViewModelProvider;

        private javax.inject.Provider<NodeViewModel> nodeViewModelProvider;

        private javax.inject.Provider<PuzzleViewModel> puzzleViewModelProvider;

        private javax.inject.Provider<SearchViewModel> searchViewModelProvider;

        private javax.inject.Provider<SectionViewModel> sectionViewModelProvider;

        private javax.inject.Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

        private javax.inject.Provider<WeatherViewModel> weatherViewModelProvider;

        private ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.savedStateHandle = savedStateHandleParam;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        private void initialize(final SavedStateHandle savedStateHandleParam,
                final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            // These providers are used bare, without the DoubleCheck.provider wrapping the
            // singleton fields get. Each get() in the switch below constructs a new view model,
            // together with new use cases where it takes one.
            this.adFreeViewModelProvider = new SwitchingProvider<AdFreeViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.broadcastViewModelProvider = new SwitchingProvider<BroadcastViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.nodeViewModelProvider = new SwitchingProvider<NodeViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.puzzleViewModelProvider = new SwitchingProvider<PuzzleViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.sectionViewModelProvider = new SwitchingProvider<SectionViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.videoPlayerViewModelProvider = new SwitchingProvider<VideoPlayerViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.weatherViewModelProvider = new SwitchingProvider<WeatherViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
        }

        /**
         * A new GetBroadcastUseCase on each call, built on the Application and the memoized
         * ContentService.
         */
        private GetBroadcastUseCase broadcastUseCase() {
            return new GetBroadcastUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule), singletonComponentImpl.contentServiceProvider.get());
        }

        /**
         * Builds a new GetNodeUseCase from eight values. PrimedRecommendationService (id 30) is
         * read only here, so the first NodeViewModel request is what builds it.
         */
        private GetNodeUseCase nodeUseCase() {
            return new GetNodeUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule), singletonComponentImpl.contentServiceProvider.get(), singletonComponentImpl.billingManagerProvider.get(), singletonComponentImpl.appConfigProvider.get(), singletonComponentImpl.subscriptionManagerProvider.get(), singletonComponentImpl.consentServiceProvider.get(), singletonComponentImpl.primedRecommendationServiceProvider.get(), singletonComponentImpl.getReadStateRepository());
        }

        /**
         * The argument order differs from GetNodeUseCase: the ReadStateRepository comes fourth
         * here and last there. Both constructors are positional, so each call has to match its own
         * class.
         */
        private GetSectionUseCase sectionUseCase() {
            return new GetSectionUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule), singletonComponentImpl.contentServiceProvider.get(), singletonComponentImpl.billingManagerProvider.get(), singletonComponentImpl.getReadStateRepository(), singletonComponentImpl.appConfigProvider.get(), singletonComponentImpl.subscriptionManagerProvider.get(), singletonComponentImpl.consentServiceProvider.get());
        }

        /**
         * A new GetWeatherUseCase on each call, from the Application, ContentService and
         * AppConfig.
         */
        private GetWeatherUseCase weatherUseCase() {
            return new GetWeatherUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.contextModule), singletonComponentImpl.contentServiceProvider.get(), singletonComponentImpl.appConfigProvider.get());
        }

        /**
         * Uses provideContext rather than provideApplication, unlike the other use cases here, and
         * the SearchClient (id 31), which only this method reads.
         */
        private SearchUseCase searchUseCase() {
            return new SearchUseCase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule), singletonComponentImpl.searchClientProvider.get(), singletonComponentImpl.getReadStateRepository());
        }

        /**
         * Makes a new UsabillaService on every call. NodeViewModel gets its own, separate from the
         * one MainActivity receives through ActivityCImpl.getAdRepository.
         */
        private UsabillaService adRepository() {
            return new UsabillaService(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.contextModule));
        }

        /**
         * The map is rebuilt on each call, but its values are the same provider objects, so a view
         * model is only created when get() is called on one. ImmutableMap's builder throws
         * IllegalArgumentException at build() if two entries share a key.
         */
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Each key is the fully qualified class name of the view model it maps to, written as a
            // literal. The ten entries line up with the ten keys returned by
            // ActivityCImpl.getViewModelKeys(). A new view model needs an entry here, a key there,
            // and a case in SwitchingProvider. The 10 passed first equals the number of entries
            // added after it.
            return com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(10).put("nl.elletec.rng.intro.premium.AdFreeViewModel", ((javax.inject.Provider) adFreeViewModelProvider)).put("nl.elletec.rng.broadcast.BroadcastViewModel", ((javax.inject.Provider) broadcastViewModelProvider)).put("nl.elletec.rng.home.HomeViewModel", ((javax.inject.Provider) homeViewModelProvider)).put("nl.elletec.rng.main.MainViewModel", ((javax.inject.Provider) mainViewModelProvider)).put("nl.elletec.rng.nodes.NodeViewModel", ((javax.inject.Provider) nodeViewModelProvider)).put("nl.elletec.rng.puzzles.PuzzleViewModel", ((javax.inject.Provider) puzzleViewModelProvider)).put("nl.elletec.rng.search.SearchViewModel", ((javax.inject.Provider) searchViewModelProvider)).put("nl.elletec.rng.section.SectionViewModel", ((javax.inject.Provider) sectionViewModelProvider)).put("nl.elletec.rng.video.VideoPlayerViewModel", ((javax.inject.Provider) videoPlayerViewModelProvider)).put("nl.elletec.rng.weather.WeatherViewModel", ((javax.inject.Provider) weatherViewModelProvider)).build();
        }

        /**
         * Selects a view model by id, 0 to 9, in the same order as the map entries.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final SingletonComponentImpl singletonComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            /**
             * Set in initialize() to a value from 0 to 9; any other id fails with AssertionError
             * on get().
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // No DoubleCheck wraps these providers, so each get() runs its case again and
                // returns a new view model, together with a new use case where it takes one.
                switch (id) {
                    case 0: // nl.elletec.rng.intro.premium.AdFreeViewModel

                    // Needs only the memoized BillingManager.
                    return (T) new AdFreeViewModel(singletonComponentImpl.billingManagerProvider.get());

                    case 1: // nl.elletec.rng.broadcast.BroadcastViewModel

                    // Gets a fresh GetBroadcastUseCase, the AnalyticsTracker and this component's
                    // SavedStateHandle.
                    return (T) new BroadcastViewModel(viewModelCImpl.broadcastUseCase(), singletonComponentImpl.analyticsTrackerProvider.get(), viewModelCImpl.savedStateHandle);

                    case 2: // nl.elletec.rng.home.HomeViewModel

                    return (T) new HomeViewModel(singletonComponentImpl.contentServiceProvider.get(), viewModelCImpl.savedStateHandle);

                    case 3: // nl.elletec.rng.main.MainViewModel

                    // MainViewModel is the only view model given the AppUpdateService (id 29), so
                    // asking for it also builds the AppUpdateManager (27) and RemoteConfig (26) if
                    // they are not yet cached.
                    return (T) new MainViewModel(singletonComponentImpl.contentServiceProvider.get(), singletonComponentImpl.analyticsTrackerProvider.get(), singletonComponentImpl.appUpdateServiceProvider.get(), singletonComponentImpl.sharedPreferencesProvider.get());

                    case 4: // nl.elletec.rng.nodes.NodeViewModel

                    // Each get() builds a new GetNodeUseCase, with its eight dependencies fetched
                    // again, alongside a new UsabillaService.
                    return (T) new NodeViewModel(viewModelCImpl.nodeUseCase(), singletonComponentImpl.analyticsTrackerProvider.get(), viewModelCImpl.adRepository(), viewModelCImpl.savedStateHandle);

                    case 5: // nl.elletec.rng.puzzles.PuzzleViewModel

                    return (T) new PuzzleViewModel(singletonComponentImpl.analyticsTrackerProvider.get());

                    case 6: // nl.elletec.rng.search.SearchViewModel

                    return (T) new SearchViewModel(viewModelCImpl.searchUseCase());

                    case 7: // nl.elletec.rng.section.SectionViewModel

                    // SectionViewModel takes the use case and, separately, the
                    // ReadStateRepository, ContentService, ConsentService and SubscriptionManager.
                    // The repository passed here comes from a different getReadStateRepository()
                    // call than the one inside the use case.
                    return (T) new SectionViewModel(viewModelCImpl.sectionUseCase(), singletonComponentImpl.analyticsTrackerProvider.get(), singletonComponentImpl.subscriptionManagerProvider.get(), singletonComponentImpl.getReadStateRepository(), singletonComponentImpl.contentServiceProvider.get(), singletonComponentImpl.consentServiceProvider.get(), viewModelCImpl.savedStateHandle);

                    case 8: // nl.elletec.rng.video.VideoPlayerViewModel

                    // The one view model built with no dependencies at all.
                    return (T) new VideoPlayerViewModel();

                    case 9: // nl.elletec.rng.weather.WeatherViewModel

                    return (T) new WeatherViewModel(viewModelCImpl.weatherUseCase(), singletonComponentImpl.analyticsTrackerProvider.get(), viewModelCImpl.savedStateHandle);

                    // Reached only by an id outside 0 to 9.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the SavedStateHandle and ViewModelLifecycle for one view-model component; both are
     * required before build().
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam;

        private ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here at once with a NullPointerException, so build() only
            // catches a missing call to savedStateHandle().
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            // A null lifecycle fails here at once, in the same way as a null handle.
            this.viewModelLifecycleParam = dagger.internal.Preconditions.checkNotNull(lifecycle);
            return this;
        }

        /**
         * Both the handle and the lifecycle are handed to checkBuilderRequirement before
         * construction, so savedStateHandle() and viewModelLifecycle() must be called before
         * build().
         */
        @Override
        public BaseTrackingActivity build() {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycleParam, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycleParam);
        }
    }

    /**
     * Holds all four ancestor components and the view to be set; each build() returns a new
     * ViewWithFragmentCImpl.
     */
    private static final class ViewWithFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        /**
         * Stores the view. build() hands it to checkBuilderRequirement with View.class, so this
         * must be called first.
         */
        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public BaseViewWithFragmentComponent build() {
            // Throws IllegalStateException naming View when view() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }
}
