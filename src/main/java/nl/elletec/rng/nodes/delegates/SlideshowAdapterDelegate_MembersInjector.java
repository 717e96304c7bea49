/*
 * Dagger members injector for SlideshowAdapterDelegate that sets two fields from providers:
 * _configService, whose type is AppConfig rather than ConfigService, and _picasso. injectMembers
 * reads each provider once, the config provider first. The static helpers set either field on its
 * own.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;

public final class SlideshowAdapterDelegate_MembersInjector implements MembersInjector<SlideshowAdapterDelegate> {
  /**
   * Holds an AppConfig provider despite the configService naming; the field it fills is typed to
   * match.
   */
  private final Provider<AppConfig> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  public SlideshowAdapterDelegate_MembersInjector(Provider<AppConfig> _configServiceProvider,
      Provider<Picasso> _picassoProvider) {
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<SlideshowAdapterDelegate> create(
      Provider<AppConfig> _configServiceProvider, Provider<Picasso> _picassoProvider) {
    return new SlideshowAdapterDelegate_MembersInjector(_configServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(SlideshowAdapterDelegate instance) {
    instance._configService = _configServiceProvider.get();
    instance._picasso = _picassoProvider.get();
  }

  public static void inject_configService(SlideshowAdapterDelegate instance,
      AppConfig configService) {
    instance._configService = configService;
  }

  public static void inject_picasso(SlideshowAdapterDelegate instance,
      Picasso picasso) {
    instance._picasso = picasso;
  }
}
