/*
 * Fills the injectable fields of a SectionItemBoulevardRelatedAdapterDelegate from four providers
 * that it keeps for its whole lifetime. The providers come in the order Picasso, EventBus,
 * ConfigService, AnalyticsTracker. injectMembers asks each provider for one value and passes it to
 * the matching static setter of SectionItemBaseAdapterDelegate_MembersInjector. The class has no
 * fields or setters of its own.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemBoulevardRelatedAdapterDelegate_MembersInjector implements MembersInjector<SectionItemBoulevardRelatedAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SectionItemBoulevardRelatedAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Takes the same parameter order as the constructor and only wraps the providers. None of them
   * is asked for a value until injectMembers runs.
   */
  public static MembersInjector<SectionItemBoulevardRelatedAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
      return new SectionItemBoulevardRelatedAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemBoulevardRelatedAdapterDelegate instance) {  
    // get() is called at injection time, not at construction. With an unscoped binding, each
    // injected delegate may therefore get its own object.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
  }

}
