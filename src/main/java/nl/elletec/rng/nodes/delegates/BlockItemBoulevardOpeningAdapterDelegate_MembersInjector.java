/*
 * Fills the injected fields of a BlockItemBoulevardOpeningAdapterDelegate from four providers.
 * injectMembers first runs SectionItemBaseAdapterDelegate_MembersInjector's setters for Picasso,
 * bus, config service and tracker. It then runs this class's static setters for the same four
 * dependencies, which the opening delegate declares as its own fields.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockItemBoulevardOpeningAdapterDelegate_MembersInjector
    implements MembersInjector<BlockItemBoulevardOpeningAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * The providers are stored unchanged and only read in injectMembers; create is a static factory
   * with the same result.
   */
  public BlockItemBoulevardOpeningAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BlockItemBoulevardOpeningAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemBoulevardOpeningAdapterDelegate_MembersInjector(_picassoProvider,
        _busProvider,
        _configServiceProvider,
        _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockItemBoulevardOpeningAdapterDelegate instance) {
    // Base-class setters run first. Each get() is a separate request that may return a new
    // instance unless the binding is scoped, so base and subclass fields need not hold the same
    // object.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    // The opening delegate declares its own _trackerService, so it gets a subclass-level setter as
    // well; onCreateViewHolder passes that field to every new holder.
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  /**
   * The static setters assign protected fields directly, which works because they sit in the
   * delegate's package; each one can be used alone to set one field.
   */
  public static void inject_bus(BlockItemBoulevardOpeningAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockItemBoulevardOpeningAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_configService(BlockItemBoulevardOpeningAdapterDelegate instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_trackerService(BlockItemBoulevardOpeningAdapterDelegate instance, AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}
