/*
 * Supplies PrimedIOService to Dagger by calling ServiceModule.providePrimedIOService with a
 * Context, an OkHttpClient and a GsonConverterFactory. The factory holds the module and three
 * providers. get() passes them to provideInstance, which resolves each provider and calls
 * proxyProvidePrimedIOService to run the module method and reject null. No service is stored, so
 * each get() resolves all three providers and calls the module again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvidePrimedIOServiceFactory implements Factory<PrimedIOService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ServiceModule_ProvidePrimedIOServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public PrimedIOService get() {
    // The static provideInstance does all the work, so it can also be called directly with a
    // module and providers, without a factory object.
    return provideInstance(module, contextProvider, httpClientProvider, converterFactoryProvider);
  }

  public static PrimedIOService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // Arguments are evaluated left to right: the context, then the HTTP client, then the converter
    // factory. A failure in any provider stops the call before the module method runs.
    return proxyProvidePrimedIOService(
        module, contextProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static ServiceModule_ProvidePrimedIOServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // The constructor only stores references, so creating the factory triggers no provider
    // lookups.
    return new ServiceModule_ProvidePrimedIOServiceFactory(
        module, contextProvider, httpClientProvider, converterFactoryProvider);
  }

  public static PrimedIOService proxyProvidePrimedIOService(
      ServiceModule instance,
      Context context,
      OkHttpClient httpClient,
      GsonConverterFactory converterFactory) {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providePrimedIOService(context, httpClient, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
