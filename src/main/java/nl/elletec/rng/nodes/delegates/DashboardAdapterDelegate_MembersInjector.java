/*
 * Gives a DashboardAdapterDelegate an event bus, a billing manager and an AppConfig. Three
 * providers are stored by the constructor or by create. Each injectMembers call pulls one value
 * from each provider and passes it to a public static setter that assigns the matching field
 * directly.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class DashboardAdapterDelegate_MembersInjector implements MembersInjector<DashboardAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  /**
   * Supplies the BillingManager that is written into the _adFreeManager field.
   */
  private final Provider<BillingManager> _adFreeManagerProvider;

  private final Provider<AppConfig> _configServiceProvider;

  public DashboardAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<BillingManager> _adFreeManagerProvider,
      Provider<AppConfig> _configServiceProvider) {
    this._busProvider = _busProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
    this._configServiceProvider = _configServiceProvider;
  }

  public static MembersInjector<DashboardAdapterDelegate> create(Provider<EventBus> _busProvider,
      Provider<BillingManager> _adFreeManagerProvider,
      Provider<AppConfig> _configServiceProvider) {
    return new DashboardAdapterDelegate_MembersInjector(_busProvider, _adFreeManagerProvider, _configServiceProvider);
  }

  @Override
  public void injectMembers(DashboardAdapterDelegate instance) {
    // The order is bus, billing manager, config; each get happens just before its own assignment,
    // so a throwing provider leaves the earlier fields set and the later ones unchanged.
    inject_bus(instance, _busProvider.get());
    inject_adFreeManager(instance, _adFreeManagerProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  public static void inject_bus(DashboardAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  /**
   * Assigns the billing manager as given; it can be called alone to replace only this field on an
   * existing instance.
   */
  public static void inject_adFreeManager(DashboardAdapterDelegate instance,
      BillingManager _adFreeManager) {
    instance._adFreeManager = _adFreeManager;
  }

  public static void inject_configService(DashboardAdapterDelegate instance,
      AppConfig _configService) {
    instance._configService = _configService;
  }
}
