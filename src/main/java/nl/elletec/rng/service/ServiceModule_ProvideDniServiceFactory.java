/*
 * Supplies DniService instances to Dagger by calling ServiceModule.provideDniService with a
 * Context, an OkHttpClient and a GsonConverterFactory. get() hands the stored module and its three
 * providers to the static provideInstance. That method resolves each provider and passes the
 * values to proxyProvideDniService, which makes the module call and checks the result for null.
 * The factory stores no service, so each get() resolves the providers again and runs the module
 * method again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideDniServiceFactory implements Factory<DniService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ServiceModule_ProvideDniServiceFactory(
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
  public DniService get() {
    // Delegating to the public static form lets code that already holds the module and providers
    // build a service without first creating a factory.
    return provideInstance(module, contextProvider, httpClientProvider, converterFactoryProvider);
  }

  public static DniService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // Java evaluates these arguments left to right, so the context is resolved first, then the
    // client, then the converter factory. If any provider throws, the module method is never
    // reached.
    return proxyProvideDniService(
        module, contextProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
  }

  public static ServiceModule_ProvideDniServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_ProvideDniServiceFactory(
        module, contextProvider, httpClientProvider, converterFactoryProvider);
  }

  public static DniService proxyProvideDniService(
      ServiceModule instance,
      Context context,
      OkHttpClient httpClient,
      GsonConverterFactory converterFactory) {
    // If the module returns null, this throws NullPointerException with the message below, so null
    // never reaches the class being injected.
    return Preconditions.checkNotNull(
        instance.provideDniService(context, httpClient, converterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
