/*
 * Supplies TrafficService to Dagger by calling ServiceModule.provideTrafficService with a Context,
 * an OkHttpClient and a GsonConverterFactory. get() hands the stored module and three providers to
 * provideInstance. That method resolves them and calls proxyProvideTrafficService, which makes the
 * module call and checks the result for null. No service is stored, so each get() repeats provider
 * resolution and the module call.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideTrafficServiceFactory implements Factory<TrafficService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<GsonConverterFactory> converterFactoryProvider;

    public ServiceModule_ProvideTrafficServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public TrafficService get() {
        // Delegating to the public static method lets code holding the module and providers get a
        // service without making a factory instance.
        return provideInstance(module, contextProvider, httpClientProvider, converterFactoryProvider);
    }

    public static TrafficService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        // The providers are resolved left to right: context, client, then converter factory. An
        // exception from one stops the chain before the module method is called.
        return proxyProvideTrafficService(module, contextProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
    }

    public static ServiceModule_ProvideTrafficServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        // The new factory only keeps references, so no dependency is fetched at creation time.
        return new ServiceModule_ProvideTrafficServiceFactory(module, contextProvider, httpClientProvider, converterFactoryProvider);
    }

    public static TrafficService proxyProvideTrafficService(ServiceModule instance, Context context, OkHttpClient httpClient, GsonConverterFactory converterFactory) {
        // A null from provideTrafficService becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideTrafficService(context, httpClient, converterFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
