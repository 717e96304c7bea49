/*
 * Supplies the GsonConverterFactory that ServiceModule's separately built Retrofit clients share.
 * get takes Gson from its provider, wraps it through ServiceModule.provideConverterFactory and
 * checks the result for null.
 */
package nl.elletec.rng.service;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ServiceModule module;

  /**
   * Gson here is the lenient instance ServiceModule binds, so converters made by this factory
   * parse leniently too.
   */
  private final Provider<Gson> gsonProvider;

  public ServiceModule_ProvideConverterFactoryFactory(ServiceModule module, Provider<Gson> gsonProvider) {  
      this.module = module;
      this.gsonProvider = gsonProvider;
  }

  @Override 
  public GsonConverterFactory get() {  
    // Each call wraps Gson again, so sharing one converter relies on the component caching the
    // result.
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(ServiceModule module, Provider<Gson> gsonProvider) {  
    return proxyProvideConverterFactory(module, gsonProvider.get());
  }

  public static ServiceModule_ProvideConverterFactoryFactory create(ServiceModule module, Provider<Gson> gsonProvider) {  
      return new ServiceModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideConverterFactory(ServiceModule instance, Gson gson) {  
    return Preconditions.checkNotNull(
            instance.provideConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
