/*
 * Injects the four fields that SectionItemArticleAdapterDelegate inherits from
 * SectionItemBaseAdapterDelegate. It keeps one Provider per dependency, and injectMembers pulls a
 * value from each and passes it to the base injector's static setters in the order Picasso,
 * EventBus, ConfigService, AnalyticsTracker. Because the fields are declared on the base class,
 * this injector has no setters of its own.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemArticleAdapterDelegate_MembersInjector
    implements MembersInjector<SectionItemArticleAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SectionItemArticleAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SectionItemArticleAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new SectionItemArticleAdapterDelegate_MembersInjector(
        _picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemArticleAdapterDelegate instance) {
    // Each get() happens at injection time. Whether it yields a shared or a fresh object depends
    // on how the provider was bound, not on this class.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, _trackerServiceProvider.get());
  }
}
