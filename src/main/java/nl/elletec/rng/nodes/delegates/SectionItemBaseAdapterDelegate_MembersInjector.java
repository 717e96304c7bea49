/*
 * Holds one Provider for each of the four injected dependencies of SectionItemBaseAdapterDelegate.
 * On injectMembers it resolves them and assigns the fields in the order Picasso, EventBus,
 * ConfigService, AnalyticsTracker. Its public static setters are the write path that the article
 * delegate injectors in this package call for their inherited fields.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemBaseAdapterDelegate_MembersInjector
    implements MembersInjector<SectionItemBaseAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SectionItemBaseAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SectionItemBaseAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new SectionItemBaseAdapterDelegate_MembersInjector(
        _picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  /**
   * The parameter type is the abstract base, so any concrete subclass instance can be passed; only
   * the four base fields are touched.
   */
  @Override
  public void injectMembers(SectionItemBaseAdapterDelegate instance) {
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  /**
   * Direct field writes work because the fields are protected and this class shares the delegate's
   * package. No null check is made, so a null from a caller is stored as is.
   */
  public static void inject_picasso(SectionItemBaseAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  /**
   * Only stores the bus reference; nothing is registered on or with the bus here.
   */
  public static void inject_bus(SectionItemBaseAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_configService(
      SectionItemBaseAdapterDelegate instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_trackerService(
      SectionItemBaseAdapterDelegate instance, AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}
