/*
 * Supplies SearchService to Dagger by calling ServiceModule.provideSearchService with a Context,
 * an OkHttpClient and a GsonConverterFactory. get() forwards the stored module and providers to
 * provideInstance, which resolves them in argument order and hands the values to
 * proxyProvideSearchService. That method makes the module call and refuses a null result. Because
 * the factory stores no service, each get() produces whatever the module returns on that call.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ServiceModule_ProvideSearchServiceFactory(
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
  public SearchService get() {
    // This goes through the static method so that the factory and any direct static caller share
    // the same resolution and null check.
    return provideInstance(module, contextProvider, httpClientProvider, converterFactoryProvider);
  }

  public static SearchService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // The context is resolved first, then the client, then the converter factory. If one provider
    // throws, the later ones and the module method are not reached.
    return proxyProvideSearchService(
        module, contextProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static ServiceModule_ProvideSearchServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // create resolves nothing; the providers are consulted only when get() or provideInstance
    // runs.
    return new ServiceModule_ProvideSearchServiceFactory(
        module, contextProvider, httpClientProvider, converterFactoryProvider);
  }

  public static SearchService proxyProvideSearchService(
      ServiceModule instance,
      Context context,
      OkHttpClient httpClient,
      GsonConverterFactory converterFactory) {
    // A null from provideSearchService fails with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSearchService(context, httpClient, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
