/*
 * Fills five fields of a ParagraphPollAdapterDelegate. Four of them, Picasso, the event bus,
 * ConfigService and AnalyticsTracker, are set through
 * SectionItemBaseAdapterDelegate_MembersInjector's static setters. The VoteRepository is set
 * through BasePollAdapterDelegate_MembersInjector.injectPollService. create and the constructor
 * take the providers in the same order as the fields, and injectMembers draws one value from each
 * on every call.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class ParagraphPollAdapterDelegate_MembersInjector implements MembersInjector<ParagraphPollAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * This provider is the only one named without a leading underscore. Its type is VoteRepository,
   * so it cannot be confused with the other four when passed.
   */
  private final Provider<VoteRepository> pollServiceProvider;

  public ParagraphPollAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<VoteRepository> pollServiceProvider) {
    // Arguments are matched to fields by position. Since all five provider types differ, swapping
    // two arguments would not compile.
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<ParagraphPollAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<VoteRepository> pollServiceProvider) {
    return new ParagraphPollAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider, pollServiceProvider);
  }

  @Override
  public void injectMembers(ParagraphPollAdapterDelegate instance) {
    // The four shared values are assigned first, through the setters used for section item
    // delegates.
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    // The VoteRepository comes last, through a separate injector's setter. That setter must also
    // accept this delegate type.
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, pollServiceProvider.get());
  }
}
