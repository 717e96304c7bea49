/*
 * Fills the two injected fields of SlideshowWithPreviewAdapterDelegate for Dagger. The providers
 * are kept from the constructor or create(). injectMembers asks each provider for a value, config
 * service first and then Picasso, and assigns it through the static setters. Those setters write
 * the protected fields directly, which works because they share the delegate's package.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;

public final class SlideshowWithPreviewAdapterDelegate_MembersInjector implements MembersInjector<SlideshowWithPreviewAdapterDelegate> {
  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  public SlideshowWithPreviewAdapterDelegate_MembersInjector(
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<SlideshowWithPreviewAdapterDelegate> create(
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    return new SlideshowWithPreviewAdapterDelegate_MembersInjector(_configServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(SlideshowWithPreviewAdapterDelegate instance) {
    // Each call asks the providers again; whether they return a shared instance depends on the
    // component's bindings.
    inject_configService(instance, _configServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * The static setters can also be called on their own when a caller already holds the values.
   */
  public static void inject_configService(SlideshowWithPreviewAdapterDelegate instance,
      ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_picasso(SlideshowWithPreviewAdapterDelegate instance,
      Picasso _picasso) {
    instance._picasso = _picasso;
  }
}
