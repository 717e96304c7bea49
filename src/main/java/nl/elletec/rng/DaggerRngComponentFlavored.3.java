package nl.elletec.rng;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.activity.BaseActivity_MembersInjector;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.activity.BaseMainActivity_MembersInjector;
import nl.elletec.rng.activity.DetailActivity;
import nl.elletec.rng.activity.DetailActivity_MembersInjector;
import nl.elletec.rng.activity.IntroActivity;
import nl.elletec.rng.activity.LoadActivity;
import nl.elletec.rng.activity.LoadActivity_MembersInjector;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.audio.AudioPlayerService_MembersInjector;
import nl.elletec.rng.dni.DniFragment;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment_MembersInjector;
import nl.elletec.rng.follow.ui.NewSettingsFragment;
import nl.elletec.rng.follow.ui.NewSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.OldSettingsFragment;
import nl.elletec.rng.follow.ui.OldSettingsFragment_MembersInjector;
import nl.elletec.rng.intro.BaseIntroFragment_MembersInjector;
import nl.elletec.rng.intro.IntroAnimationHelper;
import nl.elletec.rng.intro.IntroFragment1;
import nl.elletec.rng.intro.IntroFragment2;
import nl.elletec.rng.intro.IntroFragment3;
import nl.elletec.rng.intro.PagingIntroHelper;
import nl.elletec.rng.intro.premium.AdFreeFragment;
import nl.elletec.rng.intro.premium.AdFreeFragment_MembersInjector;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.CoverFragment_MembersInjector;
import nl.elletec.rng.nodes.MoreMenuFragment;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.NodeFragment_MembersInjector;
import nl.elletec.rng.nodes.PremiumHelper;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.nodes.SectionFragment_MembersInjector;
import nl.elletec.rng.nodes.adapters.MagazineHighlightsPagerAdapter;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PuzzleBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleDarkDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemColumnAdapterDelegate;
import nl.elletec.rng.service.CampaignService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.service.PrimedIOService;
import nl.elletec.rng.service.RngFcmListenerService;
import nl.elletec.rng.service.RngFcmListenerService_MembersInjector;
import nl.elletec.rng.service.StockMarketService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.TabHelper;
import nl.elletec.rng.video.NieuwsPostPlayOverlay;
import nl.elletec.rng.video.PlayerHelper;
import nl.elletec.rng.video.RTLVideoPlayerFragment;
import nl.elletec.rng.video.RTLVideoPlayerFragment_MembersInjector;
import nl.elletec.rng.widget.MoveToNieuwsDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RngComponentFlavored by setting dependencies into objects that already exist. Every
 * injectX method only sets members on the instance it is handed and then returns that same
 * instance.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  /**
   * Each member is set from its own get() call on one of these providers. Two fields fed by the
   * same provider share one object only if that provider returns the same instance on every call.
   */
  private Provider<EventBus> provideBusProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<FollowService> provideFollowServiceProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<TrackerService> provideTrackerServiceProvider;

  private Provider<ContentService> provideContentServiceProvider;

  private Provider<ConsentService> provideConsentServiceProvider;

  private Provider<CampaignService> provideCampaignServiceProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<PremiumService> providePremiumServiceProvider;

  private Provider<StockMarketService> provideStockMarketServiceProvider;

  private Provider<PrimedIOService> providePrimedIOServiceProvider;

  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  /**
   * Each public inject overload passes straight to its private injectX helper and ignores the
   * returned instance, because the caller already holds that reference.
   */
  @Override
  public void inject(TabHelper tabHelper) {
    injectTabHelper(tabHelper);
  }

  @Override
  public void inject(PlayerHelper playerHelper) {
    injectPlayerHelper(playerHelper);
  }

  @Override
  public void inject(PremiumHelper premiumHelper) {
    injectPremiumHelper(premiumHelper);
  }

  @Override
  public void inject(SearchHelper searchHelper) {
    injectSearchHelper(searchHelper);
  }

  @Override
  public void inject(NieuwsPostPlayOverlay nieuwsPostPlayOverlay) {
    injectNieuwsPostPlayOverlay(nieuwsPostPlayOverlay);
  }

  @Override
  public void inject(PagingIntroHelper pagingIntroHelper) {
    injectPagingIntroHelper(pagingIntroHelper);
  }

  @Override
  public void inject(IntroAnimationHelper introAnimationHelper) {
    injectIntroAnimationHelper(introAnimationHelper);
  }

  @Override
  public void inject(MoveToNieuwsDialog moveToNieuwsDialog) {
    injectMoveToNieuwsDialog(moveToNieuwsDialog);
  }

  @Override
  public void inject(LiveStreamingHeaderAdapterDelegate liveStreamingHeaderAdapterDelegate) {
    injectLiveStreamingHeaderAdapterDelegate(liveStreamingHeaderAdapterDelegate);
  }

  @Override
  public void inject(LivestreamAdapterDelegate livestreamAdapterDelegate) {
    injectLivestreamAdapterDelegate(livestreamAdapterDelegate);
  }

  @Override
  public void inject(AdFreePromptActivity adFreePromptActivity) {
    injectAdFreePromptActivity(adFreePromptActivity);
  }

  @Override
  public void inject(PuzzleBlockAdapterDelegate puzzleBlockAdapterDelegate) {
    injectPuzzleBlockAdapterDelegate(puzzleBlockAdapterDelegate);
  }

  @Override
  public void inject(MagazineCoverAdapterDelegate magazineCoverAdapterDelegate) {
    injectMagazineCoverAdapterDelegate(magazineCoverAdapterDelegate);
  }

  @Override
  public void inject(MagazineHighlightsPagerAdapter magazineHighlightsPagerAdapter) {
    injectMagazineHighlightsPagerAdapter(magazineHighlightsPagerAdapter);
  }

  @Override
  public void inject(MagazineArticleHeaderAdapterDelegate magazineArticleHeaderAdapterDelegate) {
    injectMagazineArticleHeaderAdapterDelegate(magazineArticleHeaderAdapterDelegate);
  }

  @Override
  public void inject(SectionItemColumnAdapterDelegate sectionItemColumnAdapterDelegate) {
    injectSectionItemColumnAdapterDelegate(sectionItemColumnAdapterDelegate);
  }

  @Override
  public void inject(SectionItemArticleDarkDelegate sectionItemArticleDarkDelegate) {
    injectSectionItemArticleDarkDelegate(sectionItemArticleDarkDelegate);
  }

  @Override
  public void inject(MoreMenuFragment moreMenuFragment) {
    injectMoreMenuFragment(moreMenuFragment);
  }

  @Override
  public void inject(ColormodeSwitchAdapterDelegate colormodeSwitchAdapterDelegate) {
    injectColormodeSwitchAdapterDelegate(colormodeSwitchAdapterDelegate);
  }

  @Override
  public void inject(IntroFragment1 introFragment1) {
    injectIntroFragment1(introFragment1);
  }

  @Override
  public void inject(IntroFragment2 introFragment2) {
    injectIntroFragment2(introFragment2);
  }

  @Override
  public void inject(DniFragment dniFragment) {
    injectDniFragment(dniFragment);
  }

  /**
   * Sets the picasso, follow-service and config-service members in this order. If a get() throws
   * partway, the members set before it stay set and the rest keep their earlier values.
   */
  private RngFcmListenerService injectRngFcmListenerService(RngFcmListenerService instance) {
    RngFcmListenerService_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    RngFcmListenerService_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    RngFcmListenerService_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * The bus is the only member set here.
   */
  private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
    AudioPlayerService_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This block of six BaseActivity members is repeated at the start of every activity helper
   * below. Add or remove a BaseActivity dependency in all of those helpers together, or some
   * activities will be left without it.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Base members are set first, then LoadActivity's own. Its own follow, config, tracker and
   * ad-free members go through LoadActivity_MembersInjector, which is a separate injector from
   * BaseActivity_MembersInjector.
   */
  private LoadActivity injectLoadActivity(LoadActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    // From here on these are LoadActivity's own members. Each one triggers a second get() on a
    // provider already used in the base block above.
    LoadActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    LoadActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    LoadActivity_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    LoadActivity_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    LoadActivity_MembersInjector.inject_campaignService(instance, provideCampaignServiceProvider.get());
    LoadActivity_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Sets the BaseActivity block and then the BaseMainActivity block, and sets no members of
   * MainActivityFlavored's own. The member list must stay identical to injectBaseMainActivity.
   */
  private MainActivityFlavored injectMainActivityFlavored(MainActivityFlavored instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    // The BaseMainActivity block starts here. Bus, follow, config and consent are fetched again
    // through a separate injector, even though the base block above already set members of those
    // types.
    BaseMainActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMainActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_premiumService(instance, providePremiumServiceProvider.get());
    return instance;
  }

  /**
   * Same two blocks in the same order as injectMainActivityFlavored. Keep both helpers in step
   * when BaseMainActivity gains or loses a dependency.
   */
  private BaseMainActivity injectBaseMainActivity(BaseMainActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    BaseMainActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMainActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_premiumService(instance, providePremiumServiceProvider.get());
    return instance;
  }

  /**
   * After the base block, DetailActivity_MembersInjector sets bus, follow, config and tracker
   * members again from new get() calls.
   */
  private DetailActivity injectDetailActivity(DetailActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    // DetailActivity's own members start here.
    DetailActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    DetailActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    DetailActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    DetailActivity_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Only the BaseActivity block is run, so IntroActivity receives exactly the six base
   * dependencies.
   */
  private IntroActivity injectIntroActivity(IntroActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * This ContentFragment block of seven members is repeated at the start of injectNodeFragment and
   * injectSectionFragment. Any change to it must be copied into both of those helpers.
   */
  private ContentFragment injectContentFragment(ContentFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * The ContentFragment members are set before NodeFragment's own. NodeFragment adds bus, tracker
   * and PrimedIOService.
   */
  private NodeFragment injectNodeFragment(NodeFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    // NodeFragment's own members start here. The bus is fetched a second time after the one
    // already set through ContentFragment_MembersInjector.
    NodeFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    NodeFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    NodeFragment_MembersInjector.inject_primedIOService(instance, providePrimedIOServiceProvider.get());
    return instance;
  }

  /**
   * The ContentFragment members are set before SectionFragment's own. SectionFragment adds bus,
   * tracker and StockMarketService.
   */
  private SectionFragment injectSectionFragment(SectionFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    // SectionFragment's own members start here.
    SectionFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionFragment_MembersInjector.inject_stockMarketService(instance, provideStockMarketServiceProvider.get());
    return instance;
  }

  /**
   * This is one of two settings fragments that receive Gson, the other being
   * NotificationsSettingsFragment.
   */
  private OldSettingsFragment injectOldSettingsFragment(OldSettingsFragment instance) {
    OldSettingsFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_gson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Sets bus, config and follow members only, with no tracker or Gson.
   */
  private FollowSettingsRemindersFragment injectFollowSettingsRemindersFragment(FollowSettingsRemindersFragment instance) {
    FollowSettingsRemindersFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    FollowSettingsRemindersFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    FollowSettingsRemindersFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Sets config, content, picasso and bus members.
   */
  private CoverFragment injectCoverFragment(CoverFragment instance) {
    CoverFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    CoverFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    CoverFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    CoverFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The NewSettingsFragment injector uses injectX method names, unlike the inject_x names used by
   * most other injectors in this class. Use the name that injector declares when adding a member.
   */
  private NewSettingsFragment injectNewSettingsFragment(NewSettingsFragment instance) {
    NewSettingsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NewSettingsFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    NewSettingsFragment_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectContentService(instance, provideContentServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    return instance;
  }

  /**
   * Sets bus, follow, tracker and config members, plus Gson. Gson is fetched here separately from
   * the one given to OldSettingsFragment.
   */
  private NotificationsSettingsFragment injectNotificationsSettingsFragment(
      NotificationsSettingsFragment instance) {
    NotificationsSettingsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Only the BaseIntroFragment members are set, which are bus, config and tracker.
   */
  private IntroFragment3 injectIntroFragment3(IntroFragment3 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Runs the same BaseIntroFragment block as injectIntroFragment3, then sets AdFreeFragment's own
   * view-model factory and ad-free manager. Change both helpers together when BaseIntroFragment's
   * dependencies change.
   */
  private AdFreeFragment injectAdFreeFragment(AdFreeFragment instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    // The view-model factory comes from getViewModelFactory() rather than from a provider field.
    // It is the only member in this class obtained that way.
    AdFreeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    AdFreeFragment_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * The bus is the only member set here.
   */
  private RTLVideoPlayerFragment injectRTLVideoPlayerFragment(RTLVideoPlayerFragment instance) {
    RTLVideoPlayerFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }
}
