/*
 * Injects a SectionItemPromoActivationAdapterDelegate in two stages. First, the four static
 * setters of SectionItemBasePromoAdapterDelegate_MembersInjector receive Picasso, ConfigService,
 * AnalyticsTracker and EventBus. Then the class's own _picasso and _configService fields are
 * assigned. The Picasso and ConfigService providers are therefore each read twice per injection.
 * This class's static setters write only the subclass fields.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemPromoActivationAdapterDelegate_MembersInjector implements MembersInjector<SectionItemPromoActivationAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * The parameter order here is Picasso, ConfigService, AnalyticsTracker, EventBus, not the
   * EventBus-second order used by the SectionItemBase injectors. create uses the same order.
   */
  public SectionItemPromoActivationAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {  
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<SectionItemPromoActivationAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {  
      return new SectionItemPromoActivationAdapterDelegate_MembersInjector(_picassoProvider, _configServiceProvider, _trackerServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(SectionItemPromoActivationAdapterDelegate instance) {  
    // Base setters run first, so the subclass fields are assigned only after every base value has
    // been obtained.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    // Because instance has this class as its static type, these lines reach the fields declared in
    // SectionItemPromoActivationAdapterDelegate. Each provider is asked again, so with an unscoped
    // binding the base and subclass fields may hold different objects.
    instance._picasso = _picassoProvider.get();
    instance._configService = _configServiceProvider.get();
  }

  /**
   * Touches only the subclass field. Any base field set by
   * SectionItemBasePromoAdapterDelegate_MembersInjector is left as it is.
   */
  public static void inject_picasso(SectionItemPromoActivationAdapterDelegate instance, Picasso picasso) {  
    instance._picasso = picasso;
  }

  public static void inject_configService(SectionItemPromoActivationAdapterDelegate instance, ConfigService configService) {  
    instance._configService = configService;
  }

}
