/*
 * Fills the injectable fields of AutoscalePromoImageListItemAdapterDelegate by reusing the static
 * setters of two other injectors, SectionItemBasePromoAdapterDelegate's and
 * SectionItemPromoImageAdapterDelegate's, so the instance is passed as each of those types. Four
 * providers are held, and none is read before injectMembers runs.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class AutoscalePromoImageListItemAdapterDelegate_MembersInjector implements MembersInjector<AutoscalePromoImageListItemAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  public AutoscalePromoImageListItemAdapterDelegate_MembersInjector(
      Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<AutoscalePromoImageListItemAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {
    return new AutoscalePromoImageListItemAdapterDelegate_MembersInjector(
        _picassoProvider, _configServiceProvider, _trackerServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(AutoscalePromoImageListItemAdapterDelegate instance) {
    // The base layer is set first: Picasso, ConfigService, tracker and bus, each from one get
    // call.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    // The promo-image layer takes its own Picasso and ConfigService, so those two providers are
    // asked a second time; the tracker and bus go only into the base layer, and no field declared
    // in AutoscalePromoImageListItemAdapterDelegate itself is set.
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
  }
}
