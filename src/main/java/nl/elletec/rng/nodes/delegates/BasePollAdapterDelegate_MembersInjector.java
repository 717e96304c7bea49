/*
 * Fills the injectable fields of a BasePollAdapterDelegate from five providers that the
 * constructor or create() stores. injectMembers takes one value from each provider when it is
 * called. The first four values go to the setters of
 * SectionItemBaseAdapterDelegate_MembersInjector, so the inherited fields are set the way the base
 * class's injector sets them. pollService is then written through the local static setter. The
 * injector holds nothing but its providers, so one instance can inject any number of delegates.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BasePollAdapterDelegate_MembersInjector implements MembersInjector<BasePollAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<VoteRepository> pollServiceProvider;

  public BasePollAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<VoteRepository> pollServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  public static MembersInjector<BasePollAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<VoteRepository> pollServiceProvider) {
    return new BasePollAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _configServiceProvider, _trackerServiceProvider, pollServiceProvider);
  }

  /**
   * Base-class members are set before pollService. Each get() runs on every call, so whether two
   * delegates share an object depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(BasePollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    injectPollService(instance, pollServiceProvider.get());
  }

  /**
   * Static, so it needs no injector instance. It only assigns the field, which must therefore be
   * visible from this package.
   */
  public static void injectPollService(BasePollAdapterDelegate instance, VoteRepository pollService) {
    instance.pollService = pollService;
  }
}
