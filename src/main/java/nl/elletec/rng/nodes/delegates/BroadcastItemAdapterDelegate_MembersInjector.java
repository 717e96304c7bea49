/*
 * Supplies a BroadcastItemAdapterDelegate with an image loader, an event bus, a config service and
 * an analytics tracker. The four providers are stored at construction. Each injectMembers call
 * fetches one value from each provider. It hands that value to a static setter of
 * SectionItemBaseAdapterDelegate_MembersInjector rather than to a setter of its own, so the fields
 * written are the ones those shared setters assign.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BroadcastItemAdapterDelegate_MembersInjector implements MembersInjector<BroadcastItemAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BroadcastItemAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BroadcastItemAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BroadcastItemAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BroadcastItemAdapterDelegate instance) {
    // Providers are read in the order picasso, bus, config, tracker, each just before its setter
    // and at injection time rather than when the injector is built, so an exception from one
    // provider leaves the earlier fields already set.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
  }
}
