/*
 * Injects a SectionItemArticlePopularDelegate's four dependencies, which it inherits through
 * SectionItemArticleAdapterDelegate from SectionItemBaseAdapterDelegate. One Provider per
 * dependency is kept from construction. injectMembers resolves each one and calls the matching
 * static setter on the base injector, so the field-writing code is shared with the other article
 * delegate injectors in this package.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemArticlePopularDelegate_MembersInjector
    implements MembersInjector<SectionItemArticlePopularDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SectionItemArticlePopularDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory mirroring the constructor, with identical provider order.
   */
  public static MembersInjector<SectionItemArticlePopularDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new SectionItemArticlePopularDelegate_MembersInjector(
        _picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemArticlePopularDelegate instance) {
    // Fields are assigned in the order Picasso, bus, config, tracker. A provider that throws
    // leaves the fields before it assigned and the rest unchanged.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, _trackerServiceProvider.get());
  }
}
