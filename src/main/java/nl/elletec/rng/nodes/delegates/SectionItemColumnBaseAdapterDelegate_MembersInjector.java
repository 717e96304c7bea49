/*
 * Injects a SectionItemColumnBaseAdapterDelegate with the same four values as the other
 * SectionItem delegates: Picasso, EventBus, ConfigService and AnalyticsTracker. It does so through
 * the static setters of SectionItemBaseAdapterDelegate_MembersInjector rather than by assigning
 * fields itself. The providers are held unchanged from construction and are read once per
 * injectMembers call.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SectionItemColumnBaseAdapterDelegate_MembersInjector implements MembersInjector<SectionItemColumnBaseAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * Only stores the providers and never calls them. An injector can therefore be built before the
   * values it will supply are available.
   */
  public SectionItemColumnBaseAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<SectionItemColumnBaseAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {  
      return new SectionItemColumnBaseAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemColumnBaseAdapterDelegate instance) {  
    // Reuses the base injector's setters and declares none of its own. Other injectors have no
    // per-class setter here to call for this type.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
  }

}
