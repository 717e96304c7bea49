/*
 * Injects a SectionItemPromoInteractionAdapterDelegate using only the four static setters of
 * SectionItemBasePromoAdapterDelegate_MembersInjector. They are fed from providers taken in the
 * order Picasso, ConfigService, AnalyticsTracker, EventBus. The delegate declares no @Inject
 * fields of its own, so this injector has no direct assignments and no static setters, unlike the
 * Activation and Image injectors.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemPromoInteractionAdapterDelegate_MembersInjector implements MembersInjector<SectionItemPromoInteractionAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * Same parameter order as the other Promo injectors, with EventBus last.
   */
  public SectionItemPromoInteractionAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {  
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<SectionItemPromoInteractionAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {  
      return new SectionItemPromoInteractionAdapterDelegate_MembersInjector(_picassoProvider, _configServiceProvider, _trackerServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(SectionItemPromoInteractionAdapterDelegate instance) {  
    // Each provider is read exactly once per call. An exception from any get() leaves the later
    // base fields unset.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
  }

}
