/*
 * Injects a SectionItemPollAdapterDelegate from five providers. injectMembers first runs the same
 * four setters that SectionItemBaseAdapterDelegate_MembersInjector offers every SectionItem
 * delegate, in the order Picasso, EventBus, ConfigService, AnalyticsTracker. Last, it supplies
 * VoteRepository through BasePollAdapterDelegate_MembersInjector. Each provider is asked for a
 * value once per injection and never at construction.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base-delegate fields plus the VoteRepository that BasePollAdapterDelegate is injected
 * with. The poll provider is the fifth constructor and create argument, after the four shared
 * ones.
 */
public final class SectionItemPollAdapterDelegate_MembersInjector implements MembersInjector<SectionItemPollAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * The only provider that none of the four-argument SectionItem injectors have. injectMembers is
   * the only method that reads it.
   */
  private final Provider<VoteRepository> pollServiceProvider;

  /**
   * Only stores the providers. Passing them in a different order would not compile here, because
   * each one has a distinct type.
   */
  public SectionItemPollAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<VoteRepository> pollServiceProvider) {  
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  /**
   * Mirrors the constructor's five parameters in the same order, and returns a new injector on
   * each call.
   */
  public static MembersInjector<SectionItemPollAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider, Provider<AnalyticsTracker> _trackerServiceProvider, Provider<VoteRepository> pollServiceProvider) {  
      return new SectionItemPollAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider, pollServiceProvider);
  }

  @Override
  public void injectMembers(SectionItemPollAdapterDelegate instance) {  
    // These four calls match those of the Boulevard, Column and ColumnBase injectors. A failing
    // get() stops before the later fields and the VoteRepository are set.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    // VoteRepository goes last, through BasePollAdapterDelegate's own setter, since it belongs to
    // that intermediate class rather than to SectionItemBaseAdapterDelegate.
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, pollServiceProvider.get());
  }

}
