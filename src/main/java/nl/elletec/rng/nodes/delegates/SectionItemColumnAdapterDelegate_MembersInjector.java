/*
 * Sets the four injectable fields of a SectionItemColumnAdapterDelegate (Picasso, EventBus,
 * ConfigService and AnalyticsTracker) through the static setters of
 * SectionItemBaseAdapterDelegate_MembersInjector. The providers are stored by the constructor or
 * by create, and are read only when injectMembers runs.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemColumnAdapterDelegate_MembersInjector implements MembersInjector<SectionItemColumnAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public SectionItemColumnAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory. Its parameters are in the same order as the constructor's, and it asks no
   * provider for a value.
   */
  public static MembersInjector<SectionItemColumnAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
      return new SectionItemColumnAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemColumnAdapterDelegate instance) {  
    // The setters run in a fixed order. If any provider's get() throws, the exception stops the
    // sequence, so the fields after it stay unset on that instance.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
  }

}
