/*
 * Fills four fields of a CoverFragment from Dagger providers. create wraps the providers in a new
 * injector. injectMembers calls get() on each provider at injection time and passes the value to a
 * public static setter, which assigns the field directly, so none of these fields can be private.
 */
package nl.elletec.rng.nodes;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ContentService;

import org.greenrobot.eventbus.EventBus;

public final class CoverFragment_MembersInjector implements MembersInjector<CoverFragment> {
  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public CoverFragment_MembersInjector(Provider<ConfigService> _configServiceProvider,
      Provider<ContentService> _contentServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._configServiceProvider = _configServiceProvider;
    this._contentServiceProvider = _contentServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<CoverFragment> create(
      Provider<ConfigService> _configServiceProvider,
      Provider<ContentService> _contentServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    return new CoverFragment_MembersInjector(_configServiceProvider, _contentServiceProvider, _picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(CoverFragment instance) {
    // Each call asks the provider anew; the fragment gets a shared instance only where the binding
    // is scoped.
    inject_configService(instance, _configServiceProvider.get());
    inject_contentService(instance, _contentServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_configService(CoverFragment instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_contentService(CoverFragment instance,
      ContentService _contentService) {
    instance.contentService = _contentService;
  }

  /**
   * Field names differ from the provider types: Picasso goes into mediaService and, below,
   * EventBus into navigator, so only the setter names match the providers.
   */
  public static void inject_picasso(CoverFragment instance, Picasso _picasso) {
    instance.mediaService = _picasso;
  }

  public static void inject_bus(CoverFragment instance, EventBus _bus) {
    instance.navigator = _bus;
  }
}
