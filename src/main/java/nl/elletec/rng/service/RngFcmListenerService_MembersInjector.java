/*
 * Fills the Picasso, FollowService and ConfigService fields of an RngFcmListenerService from three
 * providers. injectMembers asks each provider once per call, in that order, and passes each value
 * to a static setter that writes the field directly. The static setters can also be called alone
 * to set a single field.
 */
package nl.elletec.rng.service;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

public final class RngFcmListenerService_MembersInjector implements MembersInjector<RngFcmListenerService> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public RngFcmListenerService_MembersInjector(Provider<Picasso> _picassoProvider, Provider<FollowService> _followServiceProvider, Provider<ConfigService> _configServiceProvider) {  
      this._picassoProvider = _picassoProvider;
      this._followServiceProvider = _followServiceProvider;
      this._configServiceProvider = _configServiceProvider;
  }

  public static MembersInjector<RngFcmListenerService> create(Provider<Picasso> _picassoProvider, Provider<FollowService> _followServiceProvider, Provider<ConfigService> _configServiceProvider) {  
      return new RngFcmListenerService_MembersInjector(_picassoProvider, _followServiceProvider, _configServiceProvider);
  }

  @Override
  public void injectMembers(RngFcmListenerService instance) {  
    // Each get() runs on every call, so injecting the same instance twice reads the providers
    // again and overwrites all three fields.
    inject_picasso(instance, _picassoProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  public static void inject_picasso(RngFcmListenerService instance, Picasso _picasso) {  
    // A plain field write, so _picasso on RngFcmListenerService must be visible to this package
    // and not final; the same holds for the other two fields.
    instance._picasso = _picasso;
  }

  public static void inject_followService(RngFcmListenerService instance, FollowService _followService) {  
    instance._followService = _followService;
  }

  public static void inject_configService(RngFcmListenerService instance, ConfigService _configService) {  
    instance._configService = _configService;
  }
}
