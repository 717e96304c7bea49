package nl.elletec.rng;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BroadcastItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPromoSeriesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.HtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.TweetAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.WebViewAdapterDelegate;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.InstagramService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per shared dependency and fills the injectable members of the node adapter
 * delegates. Each inject method writes into the instance it is given and returns that same object,
 * so a caller can construct and inject in one expression. No method checks the provider fields.
 * Every field used by a method must be assigned before that method is first called, or get() on
 * the null field throws NullPointerException.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  /**
   * get() is called once per member written, not once per delegate. Two members of one delegate
   * hold the same object only if the provider returns the same object on each call.
   */
  private Provider<Picasso> providePicassoProvider;

  private Provider<EventBus> provideBusProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<TrackerService> provideTrackerServiceProvider;

  private Provider<ConsentService> provideConsentServiceProvider;

  private Provider<InstagramService> provideInstagramServiceProvider;

  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  /**
   * Base-class members come first, then this class's own members. The bus, Picasso and config
   * service are fetched again for the second step. With a provider that returns a new object per
   * call, the base and subclass members would therefore differ. The tracker service is set only at
   * the base level.
   */
  private BlockItemBoulevardExplainedAdapterDelegate
      injectBlockItemBoulevardExplainedAdapterDelegate(
          BlockItemBoulevardExplainedAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    // Keep this step after the base-class step so that anything written for this class is the last
    // write.
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  private BlockBoulevardTrendingAdapterDelegate injectBlockBoulevardTrendingAdapterDelegate(
      BlockBoulevardTrendingAdapterDelegate instance) {
    BlockBoulevardTrendingAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Same order and members as the Explained delegate: the four base members, then bus, Picasso and
   * config service again.
   */
  private BlockItemBoulevardVideoFirstAdapterDelegate
      injectBlockItemBoulevardVideoFirstAdapterDelegate(
          BlockItemBoulevardVideoFirstAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Same shape as the other Boulevard video delegates. Reordering the two steps changes which
   * write lands last.
   */
  private BlockItemBoulevardVideoFirstUitzendingAdapterDelegate
      injectBlockItemBoulevardVideoFirstUitzendingAdapterDelegate(
          BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Only the four base members are set. No class-specific step follows.
   */
  private BlockItemOpeningSmallAdapterDelegate injectBlockItemOpeningSmallAdapterDelegate(
      BlockItemOpeningSmallAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Only the four base members, as for the small opening block.
   */
  private BroadcastItemAdapterDelegate injectBroadcastItemAdapterDelegate(
      BroadcastItemAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Unlike the other Boulevard delegates, the second step sets the tracker service instead of the
   * config service.
   */
  private BlockItemAutoscaleOpeningAdapterDelegate
      injectBlockItemAutoscaleOpeningAdapterDelegate(
          BlockItemAutoscaleOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The promo base sets Picasso, config service, tracker service and then bus, which is a
   * different order from the section-item base. The promo subclasses below repeat these four calls
   * in this order before their own.
   */
  private SectionItemBasePromoAdapterDelegate injectSectionItemBasePromoAdapterDelegate(
      SectionItemBasePromoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * On top of the promo base, the subclass step sets Picasso and config service again. The tracker
   * service and bus come only from the base.
   */
  private SectionItemPromoVideoAdapterDelegate injectSectionItemPromoVideoAdapterDelegate(
      SectionItemPromoVideoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemPromoVideoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemPromoVideoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Same shape as the video promo: the promo base, then Picasso and config service.
   */
  private SectionItemPromoImageAdapterDelegate injectSectionItemPromoImageAdapterDelegate(
      SectionItemPromoImageAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Same shape as the video and image promos.
   */
  private SectionItemStandardPromoAdapterDelegate injectSectionItemStandardPromoAdapterDelegate(
      SectionItemStandardPromoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemStandardPromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemStandardPromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Only the promo base members are set for series items.
   */
  private SectionItemPromoSeriesAdapterDelegate injectSectionItemPromoSeriesAdapterDelegate(
      SectionItemPromoSeriesAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The consent base members come first: consent service, bus, tracker service and ad-free
   * manager. Instagram then adds its own service and Picasso.
   */
  private InstagramAdapterDelegate injectInstagramAdapterDelegate(InstagramAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    InstagramAdapterDelegate_MembersInjector.inject_instagramService(
        instance, provideInstagramServiceProvider.get());
    InstagramAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Receives exactly the four consent base members and nothing more.
   */
  private WebViewAdapterDelegate injectWebViewAdapterDelegate(WebViewAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the consent base members, like the web view delegate.
   */
  private TweetAdapterDelegate injectTweetAdapterDelegate(TweetAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the consent base members, like the web view and tweet delegates.
   */
  private HtmlAdapterDelegate injectHtmlAdapterDelegate(HtmlAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Gets bus and Picasso only. It has no consent service or ad-free manager, unlike the embed
   * delegates in the consent package.
   */
  private YoutubeAdapterDelegate injectYoutubeAdapterDelegate(YoutubeAdapterDelegate instance) {
    YoutubeAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    YoutubeAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the bus is set.
   */
  private LinkToSectionAdapterDelegate injectLinkToSectionAdapterDelegate(
      LinkToSectionAdapterDelegate instance) {
    LinkToSectionAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Three members from its own injector, with no base-class step.
   */
  private Block4NodesAdapterDelegate injectBlock4NodesAdapterDelegate(
      Block4NodesAdapterDelegate instance) {
    Block4NodesAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    Block4NodesAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    Block4NodesAdapterDelegate_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The only delegate outside the consent package that receives both the consent service and the
   * ad-free manager.
   */
  private BlockWithSideAdAdapterDelegate injectBlockWithSideAdAdapterDelegate(
      BlockWithSideAdAdapterDelegate instance) {
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and tracker service, with no config service.
   */
  private BlockWithSidePopularAdapterDelegate injectBlockWithSidePopularAdapterDelegate(
      BlockWithSidePopularAdapterDelegate instance) {
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Config service and Picasso only. No bus or tracker service is set for this delegate.
   */
  private SlideshowWithPreviewAdapterDelegate injectSlideshowWithPreviewAdapterDelegate(
      SlideshowWithPreviewAdapterDelegate instance) {
    SlideshowWithPreviewAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SlideshowWithPreviewAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and bus only.
   */
  private ColumnArticleHeaderAdapterDelegate injectColumnArticleHeaderAdapterDelegate(
      ColumnArticleHeaderAdapterDelegate instance) {
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only the bus is set.
   */
  private BreakingNewsbarAdapterDelegate injectBreakingNewsbarAdapterDelegate(
      BreakingNewsbarAdapterDelegate instance) {
    BreakingNewsbarAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }
}
