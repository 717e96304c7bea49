/*
 * Dagger members injector that fills a SectionItemStandardPromoAdapterDelegate from four
 * providers. injectMembers sets the base delegate's Picasso, ConfigService, tracker and bus
 * through the base injector's static helpers. It then sets the standard delegate's own _picasso
 * and _configService, which are separate fields from the base ones. The static helpers write just
 * those two subclass fields.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemStandardPromoAdapterDelegate_MembersInjector implements MembersInjector<SectionItemStandardPromoAdapterDelegate> {
  /**
   * Providers are stored untouched; nothing is fetched until injectMembers runs.
   */
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  public SectionItemStandardPromoAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<SectionItemStandardPromoAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    return new SectionItemStandardPromoAdapterDelegate_MembersInjector(
        _picassoProvider,
        _configServiceProvider,
        _trackerServiceProvider,
        _busProvider);
  }

  @Override
  public void injectMembers(SectionItemStandardPromoAdapterDelegate instance) {
    // Base fields are set first through the base injector, which writes the shared Picasso,
    // ConfigService, tracker and bus fields.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    // These two providers are asked a second time, so with an unscoped provider the subclass field
    // may hold a different object than the base field.
    instance._picasso = _picassoProvider.get();
    instance._configService = _configServiceProvider.get();
  }

  public static void inject_picasso(SectionItemStandardPromoAdapterDelegate instance,
      Picasso picasso) {
    instance._picasso = picasso;
  }

  /**
   * Sets only the subclass's ConfigService field; the base delegate's copy is set through the base
   * injector instead.
   */
  public static void inject_configService(SectionItemStandardPromoAdapterDelegate instance,
      ConfigService configService) {
    instance._configService = configService;
  }
}
