package nl.elletec.rng;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.elletec.rng.activity.BaseActivity_MembersInjector;
import nl.elletec.rng.dagger.AppModule;
import nl.elletec.rng.dagger.UiModule;
import nl.elletec.rng.data.DataModule;
import nl.elletec.rng.dni.DniFragment;
import nl.elletec.rng.dni.DniFragment_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.intro.BaseIntroFragment_MembersInjector;
import nl.elletec.rng.intro.IntroAnimationHelper;
import nl.elletec.rng.intro.IntroAnimationHelper_MembersInjector;
import nl.elletec.rng.intro.IntroFragment1;
import nl.elletec.rng.intro.IntroFragment2;
import nl.elletec.rng.intro.PagingIntroHelper;
import nl.elletec.rng.intro.PagingIntroHelper_MembersInjector;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.nodes.EventHelper;
import nl.elletec.rng.nodes.MoreMenuFragment;
import nl.elletec.rng.nodes.MoreMenuFragment_MembersInjector;
import nl.elletec.rng.nodes.PremiumHelper;
import nl.elletec.rng.nodes.PremiumHelper_MembersInjector;
import nl.elletec.rng.nodes.SlideshowActivity;
import nl.elletec.rng.nodes.adapters.AutoscaleListAdapter;
import nl.elletec.rng.nodes.adapters.BlockGridAdapter;
import nl.elletec.rng.nodes.adapters.MagazineHighlightsPagerAdapter;
import nl.elletec.rng.nodes.adapters.MagazineHighlightsPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.BuienradarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniBarChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniChartTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniHorizontalChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniLineChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSourceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EmptySpaceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.GreyDividerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PuzzleBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PuzzleBlockAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.RatingParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleDarkDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemColumnAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SettingsFooterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SummaryItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate_MembersInjector;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.service.SearchService;
import nl.elletec.rng.service.ServiceModule;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.SearchHelper_MembersInjector;
import nl.elletec.rng.utils.TabHelper;
import nl.elletec.rng.utils.TabHelper_MembersInjector;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.video.NieuwsPostPlayOverlay;
import nl.elletec.rng.video.NieuwsPostPlayOverlay_MembersInjector;
import nl.elletec.rng.video.PlayerHelper;
import nl.elletec.rng.video.PlayerHelper_MembersInjector;
import nl.elletec.rng.widget.MoveToNieuwsDialog;
import nl.elletec.rng.widget.MoveToNieuwsDialog_MembersInjector;
import nl.elletec.rng.widget.TranslucentHeaderAnimationHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects fields by handing each target to its MembersInjector helpers, with values read from the
 * provider fields below. An inject override with an empty body sets nothing, so the argument is
 * left exactly as it was passed in.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  private Provider<EventBus> provideBusProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<ConsentService> provideConsentServiceProvider;

  private Provider<ContentService> provideContentServiceProvider;

  private Provider<DniService> provideDniServiceProvider;

  private Provider<FollowService> provideFollowServiceProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<PremiumService> providePremiumServiceProvider;

  private Provider<SearchService> provideSearchServiceProvider;

  private Provider<TrackerService> provideTrackerServiceProvider;

  /**
   * Every call to get() asks the provider again and the component keeps no copy. Whether two
   * targets receive the same service therefore depends only on how each provider was built.
   */
  private RngApplication injectRngApplication(RngApplication instance) {
    RngApplication_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    RngApplication_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Each private inject method returns the same instance it was given, after setting its members
   * in the listed order.
   */
  private TabHelper injectTabHelper(TabHelper instance) {
    TabHelper_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    TabHelper_MembersInjector.inject_bus(instance, provideBusProvider.get());
    TabHelper_MembersInjector.inject_contentService(
        instance, provideContentServiceProvider.get());
    TabHelper_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Four members are set here. The consent service and ad-free manager come from the same
   * providers the activities and content fragments use.
   */
  private PlayerHelper injectPlayerHelper(PlayerHelper instance) {
    PlayerHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    PlayerHelper_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    PlayerHelper_MembersInjector.injectConsentService(
        instance, provideConsentServiceProvider.get());
    PlayerHelper_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Only the follow and premium services are set; a PremiumHelper receives no bus or tracker from
   * this component.
   */
  private PremiumHelper injectPremiumHelper(PremiumHelper instance) {
    PremiumHelper_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    PremiumHelper_MembersInjector.inject_premiumService(
        instance, providePremiumServiceProvider.get());
    return instance;
  }

  private SearchHelper injectSearchHelper(SearchHelper instance) {
    SearchHelper_MembersInjector.inject_searchService(
        instance, provideSearchServiceProvider.get());
    SearchHelper_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * This component sets nothing on a SlideshowActivity; the call exists to satisfy the interface.
   * The other empty inject overrides in this class behave the same way.
   */
  @Override
  public void inject(SlideshowActivity slideshowActivity) {
  }

  private NieuwsPostPlayOverlay injectNieuwsPostPlayOverlay(NieuwsPostPlayOverlay instance) {
    NieuwsPostPlayOverlay_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  private PagingIntroHelper injectPagingIntroHelper(PagingIntroHelper instance) {
    PagingIntroHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private IntroAnimationHelper injectIntroAnimationHelper(IntroAnimationHelper instance) {
    IntroAnimationHelper_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    IntroAnimationHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private MoveToNieuwsDialog injectMoveToNieuwsDialog(MoveToNieuwsDialog instance) {
    MoveToNieuwsDialog_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectFollowService(
        instance, provideFollowServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(TranslucentHeaderAnimationHelper translucentHeaderAnimationHelper) {
  }

  @Override
  public void inject(ToolbarThemeHelper toolbarThemeHelper) {
  }

  /**
   * Picasso is set before the bus. Each value comes from a separate provider call, so the order
   * matters only if a provider depends on state that another one changes.
   */
  private LiveStreamingHeaderAdapterDelegate injectLiveStreamingHeaderAdapterDelegate(
      LiveStreamingHeaderAdapterDelegate instance) {
    LiveStreamingHeaderAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    LiveStreamingHeaderAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  @Override
  public void inject(TimelineItemAdapterDelegate timelineItemAdapterDelegate) {
  }

  @Override
  public void inject(TimelineParagraphAdapterDelegate timelineParagraphAdapterDelegate) {
  }

  @Override
  public void inject(TimelineHeaderAdapterDelegate timelineHeaderAdapterDelegate) {
  }

  @Override
  public void inject(RatingParagraphAdapterDelegate ratingParagraphAdapterDelegate) {
  }

  private LivestreamAdapterDelegate injectLivestreamAdapterDelegate(
      LivestreamAdapterDelegate instance) {
    LivestreamAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    LivestreamAdapterDelegate_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    LivestreamAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(SummaryItemAdapterDelegate summaryItemAdapterDelegate) {
  }

  @Override
  public void inject(DniSourceAdapterDelegate dniSourceAdapterDelegate) {
  }

  @Override
  public void inject(DniChartTitleAdapterDelegate dniChartTitleAdapterDelegate) {
  }

  @Override
  public void inject(DniBarChartAdapterDelegate dniBarChartAdapterDelegate) {
  }

  @Override
  public void inject(DniLineChartAdapterDelegate dniLineChartAdapterDelegate) {
  }

  @Override
  public void inject(DniHorizontalChartAdapterDelegate dniHorizontalChartAdapterDelegate) {
  }

  @Override
  public void inject(GreyDividerAdapterDelegate greyDividerAdapterDelegate) {
  }

  @Override
  public void inject(EventHelper eventHelper) {
  }

  /**
   * Only BaseActivity's injector is used, so this activity receives exactly the six members that
   * class declares and nothing of its own.
   */
  private AdFreePromptActivity injectAdFreePromptActivity(AdFreePromptActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  private PuzzleBlockAdapterDelegate injectPuzzleBlockAdapterDelegate(
      PuzzleBlockAdapterDelegate instance) {
    PuzzleBlockAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private MagazineCoverAdapterDelegate injectMagazineCoverAdapterDelegate(
      MagazineCoverAdapterDelegate instance) {
    MagazineCoverAdapterDelegate_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    MagazineCoverAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The pager adapter gets the same two members as the magazine cover delegate, Picasso and then
   * the bus.
   */
  private MagazineHighlightsPagerAdapter injectMagazineHighlightsPagerAdapter(
      MagazineHighlightsPagerAdapter instance) {
    MagazineHighlightsPagerAdapter_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    MagazineHighlightsPagerAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  @Override
  public void inject(BlockGridAdapter blockGridAdapter) {
  }

  @Override
  public void inject(AutoscaleListAdapter autoscaleListAdapter) {
  }

  private MagazineArticleHeaderAdapterDelegate injectMagazineArticleHeaderAdapterDelegate(
      MagazineArticleHeaderAdapterDelegate instance) {
    MagazineArticleHeaderAdapterDelegate_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    MagazineArticleHeaderAdapterDelegate_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Uses the shared SectionItemBaseAdapterDelegate injector, so this delegate and the dark article
   * delegate receive the same four members. A member added to only one of them would need its own
   * injector call here.
   */
  private SectionItemColumnAdapterDelegate injectSectionItemColumnAdapterDelegate(
      SectionItemColumnAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(BuienradarAdapterDelegate buienradarAdapterDelegate) {
  }

  /**
   * Same four members and order as the column delegate above, through the same base-class
   * injector.
   */
  private SectionItemArticleDarkDelegate injectSectionItemArticleDarkDelegate(
      SectionItemArticleDarkDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(SectionTitleAdapterDelegate sectionTitleAdapterDelegate) {
  }

  /**
   * ContentFragment's members are set first, then the fragment's own. The content service and the
   * ad-free manager are requested twice, once for each injector, so both the inherited and the
   * declared members get a value. Each of these calls asks its provider afresh.
   */
  private MoreMenuFragment injectMoreMenuFragment(MoreMenuFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(
        instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    MoreMenuFragment_MembersInjector.injectContentService(
        instance, provideContentServiceProvider.get());
    MoreMenuFragment_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    MoreMenuFragment_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingsFooterAdapterDelegate settingsFooterAdapterDelegate) {
  }

  private AdFreeVideoBannerLargeAdapterDelegate injectAdFreeVideoBannerLargeAdapterDelegate(
      AdFreeVideoBannerLargeAdapterDelegate instance) {
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  private ColormodeSwitchAdapterDelegate injectColormodeSwitchAdapterDelegate(
      ColormodeSwitchAdapterDelegate instance) {
    ColormodeSwitchAdapterDelegate_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    ColormodeSwitchAdapterDelegate_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Both intro fragments go through BaseIntroFragment's injector and get the bus, config and
   * tracker. Neither has an injector of its own.
   */
  private IntroFragment1 injectIntroFragment1(IntroFragment1 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Identical to the first intro fragment. A member added to only one of the two would need its
   * own injector call here.
   */
  private IntroFragment2 injectIntroFragment2(IntroFragment2 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Same order as the menu fragment: ContentFragment's members first, then the DniFragment
   * injector. The content and consent services are requested once for each injector. The DNI
   * service and the tracker come only from the second group.
   */
  private DniFragment injectDniFragment(DniFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(
        instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    DniFragment_MembersInjector.injectDniService(instance, provideDniServiceProvider.get());
    DniFragment_MembersInjector.injectContentService(
        instance, provideContentServiceProvider.get());
    DniFragment_MembersInjector.injectConsentService(
        instance, provideConsentServiceProvider.get());
    DniFragment_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(EmptySpaceAdapterDelegate emptySpaceAdapterDelegate) {
  }

  /**
   * The AppModule is the only module without a default and must be given before build(). Calling a
   * setter again replaces the module stored earlier.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private ServiceModule serviceModule;

    private UiModule uiModule;

    /**
     * Only code inside this class can create a Builder.
     */
    private Builder() {
    }

    /**
     * Fails with IllegalStateException when no AppModule was set. A missing UiModule,
     * ServiceModule or DataModule is replaced by a new instance with a no-argument constructor.
     * That default is stored in the builder, so a second build() reuses the same module objects
     * instead of creating new ones.
     */
    public RngComponentFlavored build() {
      // Checked first, so a builder without an AppModule throws before any default module is
      // created.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The new component reads its modules from this builder, so every module field is non-null
      // at this point.
      return new DaggerRngComponentFlavored(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with an exception rather than stored, so build() only ever
      // sees null when the setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder uiModule(UiModule uiModule) {
      // Rejects null. Passing a module replaces the default UiModule that build() would otherwise
      // create.
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Rejects null. A DataModule given here is used instead of a newly created default.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Rejects null. A ServiceModule given here is used instead of a newly created default.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
