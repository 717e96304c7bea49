/*
 * Fills the Picasso, EventBus, ConfigService and AnalyticsTracker fields of a
 * SectionItemArticleDarkDelegate. The four providers are stored at construction. Each
 * injectMembers call resolves them and routes the values through
 * SectionItemBaseAdapterDelegate_MembersInjector's static setters, because those fields are
 * declared on the base delegate.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemArticleDarkDelegate_MembersInjector
    implements MembersInjector<SectionItemArticleDarkDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SectionItemArticleDarkDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SectionItemArticleDarkDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    // Returns the injector typed as MembersInjector, so callers depend only on the interface.
    return new SectionItemArticleDarkDelegate_MembersInjector(
        _picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemArticleDarkDelegate instance) {
    // Passing the instance to the base injector compiles only because
    // SectionItemArticleDarkDelegate is a SectionItemBaseAdapterDelegate. The four fields are set
    // one after another, so if a provider throws midway, the fields assigned before it stay set
    // and no rollback happens.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, _trackerServiceProvider.get());
  }
}
