/*
 * Supplies an ImageAdapterDelegate with its ConfigService and Picasso fields as a Dagger
 * MembersInjector. The constructor keeps both providers, and injectMembers asks each for a value
 * and passes it to that field's static setter: first the config service, then Picasso.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;

public final class ImageAdapterDelegate_MembersInjector implements
	MembersInjector<ImageAdapterDelegate> {
  /**
   * Providers are kept rather than values, so each injectMembers call may yield a different
   * instance depending on the provider's scope.
   */
  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  public ImageAdapterDelegate_MembersInjector(Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<ImageAdapterDelegate> create(Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    return new ImageAdapterDelegate_MembersInjector(_configServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(ImageAdapterDelegate instance) {
    inject_configService(instance, _configServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }
  
  public static void inject_configService(ImageAdapterDelegate instance, ConfigService service) {
    instance._configService = service;
  }

  public static void inject_picasso(ImageAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }
}
