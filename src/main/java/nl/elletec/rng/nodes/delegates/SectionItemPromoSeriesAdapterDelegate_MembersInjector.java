/*
 * Dagger members injector for SectionItemPromoSeriesAdapterDelegate. It holds one provider per
 * dependency and, in injectMembers, sets only fields declared on the base promo delegate, through
 * the base injector's static helpers. The series delegate declares no injected fields of its own,
 * so no per-field static helpers exist here.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemPromoSeriesAdapterDelegate_MembersInjector implements MembersInjector<SectionItemPromoSeriesAdapterDelegate> {
  /**
   * Providers are stored as given and read only when injectMembers runs, so each instance gets
   * whatever they supply at that moment.
   */
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  public SectionItemPromoSeriesAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  /**
   * Static factory with the same argument order as the constructor: Picasso, ConfigService,
   * tracker, bus.
   */
  public static MembersInjector<SectionItemPromoSeriesAdapterDelegate> create(
      Provider<Picasso> _picassoProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    return new SectionItemPromoSeriesAdapterDelegate_MembersInjector(
        _picassoProvider,
        _configServiceProvider,
        _trackerServiceProvider,
        _busProvider);
  }

  @Override
  public void injectMembers(SectionItemPromoSeriesAdapterDelegate instance) {
    // Picasso, ConfigService, AnalyticsTracker, then the event bus. Each provider is asked once per
    // injected instance.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    // The bus set last is the one onCreateViewHolder hands to every holder it creates.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
  }
}
