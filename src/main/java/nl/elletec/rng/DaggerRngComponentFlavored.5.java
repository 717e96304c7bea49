package nl.elletec.rng;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.NodeItemColumnAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ParagraphPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticlePopularDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleWithDateAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBoulevardRelatedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoInteractionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate_MembersInjector;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.PollService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injectable fields of adapter delegates from one shared set of providers. Each inject
 * method works on an instance that already exists, so a delegate's constructor runs before any of
 * these fields hold a value, and code there must not rely on them. The same instance is returned,
 * so a caller can wrap construction as injectX(new X(...)).
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  /**
   * Every provider field must be assigned before the first inject call. The inject methods call
   * get() without a null check, so an unset provider throws NullPointerException. Each field gets
   * its own get() call, so two fields share one object only if that provider hands out a shared
   * instance.
   */
  private Provider<Picasso> providePicassoProvider;

  private Provider<EventBus> provideBusProvider;

  private Provider<TrackerService> provideTrackerServiceProvider;

  private Provider<ConsentService> provideConsentServiceProvider;

  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  private Provider<FollowService> provideFollowServiceProvider;

  private Provider<ConfigService> provideConfigServiceProvider;

  private Provider<PollService> providePollServiceProvider;

  private ArticleHeaderAdapterDelegate injectArticleHeaderAdapterDelegate(ArticleHeaderAdapterDelegate instance) {
    ArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private ColumnHeaderAdapterDelegate injectColumnHeaderAdapterDelegate(ColumnHeaderAdapterDelegate instance) {
    ColumnHeaderAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private ArticleTagsAdapterDelegate injectArticleTagsAdapterDelegate(ArticleTagsAdapterDelegate instance) {
    ArticleTagsAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The four consent-level fields are set first, then the ad delegate's own fields of the same
   * four types. Each group calls get() again, so the two sets are separate references. With a
   * provider that does not return a shared instance, the consent-level consentService and the ad
   * delegate's consentService can be different objects. Code in one layer must not assume it sees
   * the same service as the other.
   */
  private AdAdapterDelegate injectAdAdapterDelegate(AdAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    // The ad delegate's own bus, tracker, consent and ad-free fields are only set here. Dropping
    // these four calls leaves them at their Java defaults, even though the consent-level fields of
    // the same types are filled.
    AdAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    AdAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    AdAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    AdAdapterDelegate_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Subtypes that take only the four section-item base fields go through the base injector alone.
   * If such a subtype declares its own injected field, its own injector call has to be added here,
   * or the field stays null.
   */
  private SectionItemArticleAdapterDelegate injectSectionItemArticleAdapterDelegate(SectionItemArticleAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private BlockItemOpeningBigAdapterDelegate injectBlockItemOpeningBigAdapterDelegate(BlockItemOpeningBigAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private BlockNieuwsAutoscaleListAdapterDelegate injectBlockNieuwsAutoscaleListAdapterDelegate(BlockNieuwsAutoscaleListAdapterDelegate instance) {
    BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private BlockAutoscaleCombinedAdapterDelegate injectBlockAutoscaleCombinedAdapterDelegate(BlockAutoscaleCombinedAdapterDelegate instance) {
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private NodeItemColumnAdapterDelegate injectNodeItemColumnAdapterDelegate(NodeItemColumnAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The four section-item base fields come first, then the poll service. Without the last call,
   * the poll service field stays null while the rest of the delegate looks fully set up. The two
   * poll subtypes below repeat the same five calls and must be kept in step with this one.
   */
  private BasePollAdapterDelegate injectBasePollAdapterDelegate(BasePollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  private SectionItemPollAdapterDelegate injectSectionItemPollAdapterDelegate(SectionItemPollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  private ParagraphPollAdapterDelegate injectParagraphPollAdapterDelegate(ParagraphPollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * This delegate goes through the promo base injector, not the section-item base one. A field
   * that only the section-item base injector sets is therefore never set on it.
   */
  private SectionItemPromoInteractionAdapterDelegate injectSectionItemPromoInteractionAdapterDelegate(SectionItemPromoInteractionAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private TaxonomyArticleAdapterDelegate injectTaxonomyArticleAdapterDelegate(TaxonomyArticleAdapterDelegate instance) {
    TaxonomyArticleAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private TaxonomyHeaderAdapterDelegate injectTaxonomyHeaderAdapterDelegate(TaxonomyHeaderAdapterDelegate instance) {
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The slideshow delegate takes config and Picasso but no bus. Anything in it that posts or
   * listens to events has no injected EventBus.
   */
  private SlideshowAdapterDelegate injectSlideshowAdapterDelegate(SlideshowAdapterDelegate instance) {
    SlideshowAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SlideshowAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SlideshowHeaderAdapterDelegate injectSlideshowHeaderAdapterDelegate(SlideshowHeaderAdapterDelegate instance) {
    SlideshowHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlideshowHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private VideoHeaderAdapterDelegate injectVideoHeaderAdapterDelegate(VideoHeaderAdapterDelegate instance) {
    VideoHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    VideoHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The dashboard receives the bus, ad-free manager and config service, but no Picasso or tracker
   * service.
   */
  private DashboardAdapterDelegate injectDashboardAdapterDelegate(DashboardAdapterDelegate instance) {
    DashboardAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    DashboardAdapterDelegate_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    DashboardAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  private DashboardSocialButtonsAdapterDelegate injectDashboardSocialButtonsAdapterDelegate(DashboardSocialButtonsAdapterDelegate instance) {
    DashboardSocialButtonsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private ShowMoreDetailAdapterDelegate injectShowMoreDetailAdapterDelegate(ShowMoreDetailAdapterDelegate instance) {
    ShowMoreDetailAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private AuthorBoxAdapterDelegate injectAuthorBoxAdapterDelegate(AuthorBoxAdapterDelegate instance) {
    AuthorBoxAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    AuthorBoxAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    AuthorBoxAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private PollHeaderAdapterDelegate injectPollHeaderAdapterDelegate(PollHeaderAdapterDelegate instance) {
    PollHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Applies only the section-item base fields to an instance typed as the base. Fields a subtype
   * declares beyond the base are not touched when a subtype instance comes through here.
   */
  private SectionItemBaseAdapterDelegate injectSectionItemBaseAdapterDelegate(SectionItemBaseAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private SectionItemArticlePopularDelegate injectSectionItemArticlePopularDelegate(SectionItemArticlePopularDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private SectionItemBoulevardRelatedAdapterDelegate injectSectionItemBoulevardRelatedAdapterDelegate(SectionItemBoulevardRelatedAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private SectionItemArticleWithDateAdapterDelegate injectSectionItemArticleWithDateAdapterDelegate(SectionItemArticleWithDateAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  private SocialButtonsAdapterDelegate injectSocialButtonsAdapterDelegate(SocialButtonsAdapterDelegate instance) {
    SocialButtonsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SocialButtonsAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Base fields first, then the delegate's own bus, Picasso, config and tracker fields, each
   * filled from a fresh get(). As with the ad delegate, base and own fields of one type are
   * separate references. They are the same object only when the provider returns a shared
   * instance. Removing either group leaves that group null while the other looks set.
   */
  private BlockItemBoulevardOpeningAdapterDelegate injectBlockItemBoulevardOpeningAdapterDelegate(BlockItemBoulevardOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }
}
