/*
 * Supplies a BlockItemOpeningBigAdapterDelegate with Picasso, the event bus, the config service
 * and the analytics tracker. It holds one Provider per dependency and, on each injectMembers call,
 * takes a value from every provider. It hands each value to the static setters on
 * SectionItemBaseAdapterDelegate_MembersInjector, because the target fields belong to that base
 * class. Whether successive calls get the same instances is up to the providers.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no per-instance state besides the four providers, so one injector can serve any number of
 * delegates.
 */
public final class BlockItemOpeningBigAdapterDelegate_MembersInjector implements MembersInjector<BlockItemOpeningBigAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BlockItemOpeningBigAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor, keeping the provider order picasso, bus,
   * config, tracker.
   */
  public static MembersInjector<BlockItemOpeningBigAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemOpeningBigAdapterDelegate_MembersInjector(
        _picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockItemOpeningBigAdapterDelegate instance) {
    // Each provider is queried at the moment of injection, not at construction, so a provider can
    // still be unusable when create is called.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    // The config service is injected even though the big delegate's shown code only reads the bus,
    // Picasso and tracker.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, _trackerServiceProvider.get());
  }
}
