/*
 * Injects Picasso, ConfigService, AnalyticsTracker and EventBus into a
 * SectionItemBasePromoAdapterDelegate. Unlike the article injectors, it has its own static setters
 * that write the delegate's fields directly. Both its constructor and create take the providers
 * with the bus last, and injectMembers resolves each provider and assigns the fields in that same
 * sequence.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemBasePromoAdapterDelegate_MembersInjector
    implements MembersInjector<SectionItemBasePromoAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * Providers are ordered Picasso, ConfigService, AnalyticsTracker, EventBus, which differs from
   * the section-item article injectors, where the bus comes second.
   */
  public SectionItemBasePromoAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<SectionItemBasePromoAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<EventBus> _busProvider) {
    return new SectionItemBasePromoAdapterDelegate_MembersInjector(
        _picassoProvider, _configServiceProvider, _trackerServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(SectionItemBasePromoAdapterDelegate instance) {
    // A provider that throws stops the sequence, leaving the fields before it assigned and the
    // later ones, up to the bus, unchanged.
    inject_picasso(instance, _picassoProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_bus(instance, _busProvider.get());
  }

  /**
   * Static so a caller with ready objects can set fields without providers; values are written
   * unchecked, null included.
   */
  public static void inject_picasso(
      SectionItemBasePromoAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_configService(
      SectionItemBasePromoAdapterDelegate instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_trackerService(
      SectionItemBasePromoAdapterDelegate instance, AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_bus(
      SectionItemBasePromoAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}
