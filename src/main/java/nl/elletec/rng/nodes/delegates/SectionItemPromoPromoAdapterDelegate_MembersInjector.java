/*
 * Dagger members injector that fills a SectionItemPromoPromoAdapterDelegate from four providers.
 * injectMembers first sets the base delegate's Picasso, ConfigService, tracker and bus fields
 * through the base injector's static helpers. It then sets the subclass's own _picasso and
 * _configService fields, which are separate from the base ones. The two static helpers at the end
 * set just those subclass fields, one at a time.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemPromoPromoAdapterDelegate_MembersInjector implements MembersInjector<SectionItemPromoPromoAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  public SectionItemPromoPromoAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same arguments.
   */
  public static MembersInjector<SectionItemPromoPromoAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    return new SectionItemPromoPromoAdapterDelegate_MembersInjector(
        _picassoProvider,
        _configServiceProvider,
        _trackerServiceProvider,
        _busProvider);
  }

  @Override
  public void injectMembers(SectionItemPromoPromoAdapterDelegate instance) {
    // Base fields come first; the tracker and bus set here are the values onCreateViewHolder later
    // passes to holders.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    // The Picasso and ConfigService providers are asked a second time here, so with an unscoped
    // provider the subclass field may hold a different instance than the base field.
    instance._picasso = _picassoProvider.get();
    instance._configService = _configServiceProvider.get();
  }

  public static void inject_picasso(SectionItemPromoPromoAdapterDelegate instance,
      Picasso picasso) {
    instance._picasso = picasso;
  }

  public static void inject_configService(SectionItemPromoPromoAdapterDelegate instance,
      ConfigService configService) {
    instance._configService = configService;
  }
}
