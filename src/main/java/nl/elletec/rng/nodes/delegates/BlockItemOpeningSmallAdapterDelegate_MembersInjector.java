/*
 * Supplies a BlockItemOpeningSmallAdapterDelegate with Picasso, the event bus, the config service
 * and the analytics tracker. Each injectMembers call pulls a fresh value from every stored
 * provider. It then passes each value to SectionItemBaseAdapterDelegate_MembersInjector's static
 * setters, since those fields are declared on the shared base class. It matches the big opening
 * injector apart from the target type, so the two delegates get their base fields the same way.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Only the four providers are kept; the injector stores nothing about the delegates it fills.
 */
public final class BlockItemOpeningSmallAdapterDelegate_MembersInjector implements MembersInjector<BlockItemOpeningSmallAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BlockItemOpeningSmallAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory with the same provider order as the constructor: picasso, bus, config, tracker.
   */
  public static MembersInjector<BlockItemOpeningSmallAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockItemOpeningSmallAdapterDelegate_MembersInjector(
        _picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockItemOpeningSmallAdapterDelegate instance) {
    // Each value is requested at injection time, so the providers need to be ready when the
    // delegate's constructor calls inject, not when the injector is built.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, _trackerServiceProvider.get());
  }
}
