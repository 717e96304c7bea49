/*
 * Dagger members injector for SectionFragment. It holds one provider per dependency, and
 * injectMembers first fills the fields SectionFragment inherits from ContentFragment through
 * ContentFragment_MembersInjector's static setters, then sets this class's own fields through the
 * setters below. Each assignment makes its own get() call, so the event bus provider is read
 * twice: once for the inherited field and once for this class's _bus. The static setters write the
 * fields directly and need access to them from this package.
 */
package nl.elletec.rng.nodes;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.ContentFragment_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.StockMarketService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
  /**
   * The first seven providers serve inherited fields and the last two serve the tracker and
   * stock-market services; the event bus provider serves both bus assignments.
   */
  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<AdFreeManager> _adFreeManagerProvider;

  private final Provider<TrackerService> _trackerServiceProvider;

  private final Provider<StockMarketService> _stockMarketServiceProvider;

  /**
   * The constructor only stores the nine providers; no provider is called until injectMembers
   * runs.
   */
  public SectionFragment_MembersInjector(Provider<ContentService> _contentServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<TrackerService> _trackerServiceProvider,
      Provider<StockMarketService> _stockMarketServiceProvider) {
    this._contentServiceProvider = _contentServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._stockMarketServiceProvider = _stockMarketServiceProvider;
  }

  /**
   * Static factory that takes the same parameters in the same order as the constructor.
   */
  public static MembersInjector<SectionFragment> create(
      Provider<ContentService> _contentServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<TrackerService> _trackerServiceProvider,
      Provider<StockMarketService> _stockMarketServiceProvider) {
    return new SectionFragment_MembersInjector(_contentServiceProvider,
        _consentServiceProvider, _followServiceProvider, _configServiceProvider,
        _picassoProvider, _busProvider, _adFreeManagerProvider, _trackerServiceProvider,
        _stockMarketServiceProvider);
  }

  @Override
  public void injectMembers(SectionFragment instance) {
    // Inherited fields are set first, so this class's own assignments are applied after them.
    ContentFragment_MembersInjector.inject_contentService(instance, _contentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, _busProvider.get());
    ContentFragment_MembersInjector
        .inject_adFreeManager(instance, _adFreeManagerProvider.get());
    // A second bus value is assigned through this class's own setter, after the inherited one.
    inject_bus(instance, _busProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_stockMarketService(instance, _stockMarketServiceProvider.get());
  }

  /**
   * Public static setters let other injectors set a single field without running the full
   * injection.
   */
  public static void inject_bus(SectionFragment instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_trackerService(SectionFragment instance,
      TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_stockMarketService(SectionFragment instance,
      StockMarketService _stockMarketService) {
    instance._stockMarketService = _stockMarketService;
  }
}
