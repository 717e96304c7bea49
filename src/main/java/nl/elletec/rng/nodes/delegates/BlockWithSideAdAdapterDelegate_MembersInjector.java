/*
 * Supplies BlockWithSideAdAdapterDelegate with five dependencies: the event bus, Picasso, an
 * AppConfig, a ConsentService and a BillingManager. The injector stores one provider for each.
 * Every injectMembers call takes a value from each provider in turn and assigns it through a
 * static setter directly onto the delegate. The config value is typed AppConfig but lands in the
 * field _configService, and the BillingManager goes into _adFreeManager.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class BlockWithSideAdAdapterDelegate_MembersInjector implements MembersInjector<BlockWithSideAdAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  /**
   * Provides AppConfig even though the provider, parameter and target field are named for a config
   * service.
   */
  private final Provider<AppConfig> _configServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  /**
   * Provides the BillingManager that injectMembers stores in the delegate's _adFreeManager field.
   */
  private final Provider<BillingManager> _adFreeManagerProvider;

  public BlockWithSideAdAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AppConfig> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<BillingManager> _adFreeManagerProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
  }

  /**
   * Static factory whose parameter order must match the constructor: bus, Picasso, config,
   * consent, billing.
   */
  public static MembersInjector<BlockWithSideAdAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider,
      Provider<AppConfig> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<BillingManager> _adFreeManagerProvider) {
    return new BlockWithSideAdAdapterDelegate_MembersInjector(
        _busProvider,
        _picassoProvider,
        _configServiceProvider,
        _consentServiceProvider,
        _adFreeManagerProvider);
  }

  @Override
  public void injectMembers(BlockWithSideAdAdapterDelegate instance) {
    // The five assignments are independent of each other; each provider is asked for its value
    // once per call.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_consentService(instance, _consentServiceProvider.get());
    inject_adFreeManager(instance, _adFreeManagerProvider.get());
  }

  public static void inject_bus(BlockWithSideAdAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockWithSideAdAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  /**
   * Writes the AppConfig into the delegate's _configService field.
   */
  public static void inject_configService(
      BlockWithSideAdAdapterDelegate instance, AppConfig _configService) {
    instance._configService = _configService;
  }

  public static void inject_consentService(
      BlockWithSideAdAdapterDelegate instance, ConsentService _consentService) {
    instance._consentService = _consentService;
  }

  /**
   * Can also be called alone to replace the delegate's _adFreeManager with a given BillingManager.
   */
  public static void inject_adFreeManager(
      BlockWithSideAdAdapterDelegate instance, BillingManager _adFreeManager) {
    instance._adFreeManager = _adFreeManager;
  }
}
