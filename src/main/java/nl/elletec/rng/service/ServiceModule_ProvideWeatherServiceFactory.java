/*
 * Supplies WeatherService to Dagger by calling ServiceModule.provideWeatherService with a Context,
 * an OkHttpClient and a GsonConverterFactory. The factory holds the module and three providers.
 * get() passes them to provideInstance, which resolves each provider and calls
 * proxyProvideWeatherService to invoke the module and reject null. Nothing is stored, so every
 * get() calls the module method again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideWeatherServiceFactory
        implements Factory<WeatherService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<GsonConverterFactory> converterFactoryProvider;

    public ServiceModule_ProvideWeatherServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public WeatherService get() {
        // The static provideInstance carries the logic, so direct callers with a module and
        // providers follow the same steps as this factory.
        return provideInstance(module, contextProvider, httpClientProvider, converterFactoryProvider);
    }

    public static WeatherService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        // The context is resolved first, then the HTTP client, then the converter factory. If any
        // provider throws, the module method is never invoked.
        return proxyProvideWeatherService(module, contextProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
    }

    public static ServiceModule_ProvideWeatherServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        // create resolves no provider; lookups happen only in get() or provideInstance.
        return new ServiceModule_ProvideWeatherServiceFactory(module, contextProvider, httpClientProvider, converterFactoryProvider);
    }

    public static WeatherService proxyProvideWeatherService(ServiceModule instance, Context context, OkHttpClient httpClient, GsonConverterFactory converterFactory) {
        // If the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideWeatherService(context, httpClient, converterFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
