/*
 * Fills the injected fields of a BlockItemBoulevardVideoFirstAdapterDelegate from four providers.
 * injectMembers first calls SectionItemBaseAdapterDelegate_MembersInjector's setters for Picasso,
 * bus, config service and tracker. It then calls this class's own setters for bus, Picasso and
 * config service, the three fields the video-first delegate declares itself.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector
    implements MembersInjector<BlockItemBoulevardVideoFirstAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * The providers are kept as given and only read in injectMembers; create builds the same object
   * statically.
   */
  public BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BlockItemBoulevardVideoFirstAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector(_picassoProvider,
        _busProvider,
        _configServiceProvider,
        _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockItemBoulevardVideoFirstAdapterDelegate instance) {
    // Base-class setters come first. Each get() is a new request that may return a different
    // instance unless the binding is scoped, so base and subclass fields are not guaranteed to
    // match.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    // The tracker is set only through the base-class setter above; the delegate reads that
    // inherited field when creating holders.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  /**
   * The static setters write protected fields directly, which compiles because they share the
   * delegate's package; each can set a single field on its own.
   */
  public static void inject_bus(BlockItemBoulevardVideoFirstAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockItemBoulevardVideoFirstAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_configService(BlockItemBoulevardVideoFirstAdapterDelegate instance, ConfigService _configService) {
    instance._configService = _configService;
  }
}
