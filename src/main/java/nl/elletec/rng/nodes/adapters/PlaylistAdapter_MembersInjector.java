/*
 * Fills in four dependencies of a PlaylistAdapter: the EventBus, the AnalyticsTracker, the
 * ConfigService and the Picasso image loader. They are set in that order, and each injectMembers
 * call takes one value from each provider. The static helpers each assign one field. The field
 * names differ from the helper names, so a renamed field in the adapter must be matched in the
 * helper that writes it.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class PlaylistAdapter_MembersInjector implements MembersInjector<PlaylistAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  /**
   * Only the providers are kept, so each injection asks all four again instead of reusing values
   * from an earlier call.
   */
  public PlaylistAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<PlaylistAdapter> create(Provider<EventBus> _busProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    return new PlaylistAdapter_MembersInjector(_busProvider, _trackerServiceProvider, _configServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(PlaylistAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * The bus goes into the navigator field, not a field named after the bus.
   */
  public static void inject_bus(PlaylistAdapter instance, EventBus _bus) {
    instance.navigator = _bus;
  }

  public static void inject_trackerService(PlaylistAdapter instance,
      AnalyticsTracker _trackerService) {
    instance.analytics = _trackerService;
  }

  public static void inject_configService(PlaylistAdapter instance,
      ConfigService _configService) {
    instance._configService = _configService;
  }

  /**
   * The Picasso instance is stored as imageLoader.
   */
  public static void inject_picasso(PlaylistAdapter instance, Picasso _picasso) {
    instance.imageLoader = _picasso;
  }
}
