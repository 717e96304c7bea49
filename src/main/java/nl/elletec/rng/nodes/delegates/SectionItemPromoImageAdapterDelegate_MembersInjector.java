/*
 * Fills a SectionItemPromoImageAdapterDelegate in two steps. First, it hands Picasso,
 * ConfigService, AnalyticsTracker and EventBus to the static setters of
 * SectionItemBasePromoAdapterDelegate_MembersInjector. Then it writes the delegate's own _picasso
 * and _configService fields from fresh get() calls. Constructor and create share one parameter
 * order, with EventBus last. The two static setters write the subclass fields only, from values
 * the caller supplies.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemPromoImageAdapterDelegate_MembersInjector implements MembersInjector<SectionItemPromoImageAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * Keeps the four providers unread until injectMembers runs. Their order, with EventBus last,
   * must match what create passes.
   */
  public SectionItemPromoImageAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {  
    this._picassoProvider = _picassoProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<SectionItemPromoImageAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<EventBus> _busProvider) {  
      return new SectionItemPromoImageAdapterDelegate_MembersInjector(_picassoProvider, _configServiceProvider, _trackerServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(SectionItemPromoImageAdapterDelegate instance) {  
    // These four calls fill whatever SectionItemBasePromoAdapterDelegate_MembersInjector targets,
    // before any field of this class is written.
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    // A second get() on each of these two providers. The resolved fields are the ones declared in
    // SectionItemPromoImageAdapterDelegate, because that is the static type of instance.
    instance._picasso = _picassoProvider.get();
    instance._configService = _configServiceProvider.get();
  }

  public static void inject_picasso(SectionItemPromoImageAdapterDelegate instance, Picasso picasso) {  
    instance._picasso = picasso;
  }

  public static void inject_configService(SectionItemPromoImageAdapterDelegate instance, ConfigService configService) {  
    instance._configService = configService;
  }

}
