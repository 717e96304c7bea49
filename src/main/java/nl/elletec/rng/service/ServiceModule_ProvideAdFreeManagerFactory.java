/*
 * Supplies AdFreeManager by pulling a Context and a ConfigService from their providers and calling
 * ServiceModule.provideAdFreeManager. get delegates to provideInstance, which resolves the
 * providers and then calls proxyProvideAdFreeManager, which runs the module method and checks the
 * result.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.elletec.rng.service.adfree.AdFreeManager;

public final class ServiceModule_ProvideAdFreeManagerFactory implements Factory<AdFreeManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get is called.
   */
  public ServiceModule_ProvideAdFreeManagerFactory(ServiceModule module, Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {  
      this.module = module;
      this.contextProvider = contextProvider;
      this.configServiceProvider = configServiceProvider;
  }

  @Override 
  public AdFreeManager get() {  
    return provideInstance(module, contextProvider, configServiceProvider);
  }

  public static AdFreeManager provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {  
    return proxyProvideAdFreeManager(module, contextProvider.get(), configServiceProvider.get());
  }

  public static ServiceModule_ProvideAdFreeManagerFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {  
      return new ServiceModule_ProvideAdFreeManagerFactory(module, contextProvider, configServiceProvider);
  }

  public static AdFreeManager proxyProvideAdFreeManager(ServiceModule instance, Context context, ConfigService configService) {  
    return Preconditions.checkNotNull(
            instance.provideAdFreeManager(context, configService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
