/*
 * Produces ConfigService by resolving a Context, a SharedPreferences and a Gson from their
 * providers and passing them to ServiceModule.provideConfigService. The module call is wrapped in
 * a null check. A null result therefore fails here instead of reaching the services that depend on
 * ConfigService, such as FollowService, CampaignService and AdFreeManager.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  /**
   * The SharedPreferences comes from the component's binding, not from a named file chosen here.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Gson is the lenient instance bound by ServiceModule.provideGson.
   */
  private final Provider<Gson> gsonProvider;

  public ServiceModule_ProvideConfigServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
      this.module = module;
      this.contextProvider = contextProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.gsonProvider = gsonProvider;
  }

  @Override 
  public ConfigService get() {  
    return provideInstance(module, contextProvider, sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Providers are resolved at call time, in argument order, and a new ConfigService is built on
   * each call.
   */
  public static ConfigService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
    return proxyProvideConfigService(module, contextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static ServiceModule_ProvideConfigServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {  
      return new ServiceModule_ProvideConfigServiceFactory(module, contextProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static ConfigService proxyProvideConfigService(ServiceModule instance, Context context, SharedPreferences sharedPreferences, Gson gson) {  
    return Preconditions.checkNotNull(
            instance.provideConfigService(context, sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
