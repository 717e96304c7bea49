/*
 * Builds CampaignService from a Context and a ConfigService: get resolves both providers and
 * passes the values to ServiceModule.provideCampaignService through proxyProvideCampaignService.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCampaignServiceFactory implements Factory<CampaignService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  public ServiceModule_ProvideCampaignServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {  
      this.module = module;
      this.contextProvider = contextProvider;
      this.configServiceProvider = configServiceProvider;
  }

  @Override 
  public CampaignService get() {  
    // Keeps no instance: each get runs the module method again, so a single shared CampaignService
    // depends on the component caching this factory's result.
    return provideInstance(module, contextProvider, configServiceProvider);
  }

  public static CampaignService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {  
    // Both providers are asked on every call, in argument order.
    return proxyProvideCampaignService(module, contextProvider.get(), configServiceProvider.get());
  }

  /**
   * Static create builds the factory without naming the constructor and adds no logic of its own.
   */
  public static ServiceModule_ProvideCampaignServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {  
      return new ServiceModule_ProvideCampaignServiceFactory(module, contextProvider, configServiceProvider);
  }

  public static CampaignService proxyProvideCampaignService(ServiceModule instance, Context context, ConfigService configService) {  
    return Preconditions.checkNotNull(
            instance.provideCampaignService(context, configService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
