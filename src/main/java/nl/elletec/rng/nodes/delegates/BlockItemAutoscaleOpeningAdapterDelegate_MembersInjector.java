/*
 * Fills both the inherited and the own injectable fields of a
 * BlockItemAutoscaleOpeningAdapterDelegate. injectMembers first hands picasso, bus, config service
 * and tracker to the setters of SectionItemBaseAdapterDelegate_MembersInjector. It then sets this
 * class's _bus, _picasso and _trackerService through its own static setters. The ConfigService
 * goes only to the base setter, because this subclass declares no field of that type.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector implements MembersInjector<BlockItemAutoscaleOpeningAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BlockItemAutoscaleOpeningAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  /**
   * The bus, picasso and tracker providers are each read twice per call, once for the base setter
   * and once for the subclass setter. The two matching fields hold the same object only when the
   * provider returns a shared instance.
   */
  @Override
  public void injectMembers(BlockItemAutoscaleOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  /**
   * The _bus written here is the field declared in BlockItemAutoscaleOpeningAdapterDelegate.
   * Because the instance is typed as that class, Java resolves the name to it rather than to any
   * base-class field with the same name.
   */
  public static void inject_bus(BlockItemAutoscaleOpeningAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockItemAutoscaleOpeningAdapterDelegate instance,
      Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_trackerService(BlockItemAutoscaleOpeningAdapterDelegate instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}
