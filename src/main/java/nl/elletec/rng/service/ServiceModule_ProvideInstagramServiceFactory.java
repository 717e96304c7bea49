/*
 * Supplies InstagramService to Dagger by calling ServiceModule.provideInstagramService with a
 * Context, an OkHttpClient and a GsonConverterFactory. The factory keeps only the module and three
 * providers. get() forwards them to provideInstance, which resolves each provider and calls
 * proxyProvideInstagramService to run the module method and reject a null result. No service is
 * stored, so each get() repeats the whole chain.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideInstagramServiceFactory
        implements Factory<InstagramService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<GsonConverterFactory> converterFactoryProvider;

    public ServiceModule_ProvideInstagramServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public InstagramService get() {
        // The static provideInstance does the real work, so code holding the same module and
        // providers can use it without building a factory.
        return provideInstance(module, contextProvider, httpClientProvider, converterFactoryProvider);
    }

    public static InstagramService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        // The providers are resolved left to right (context, client, converter factory) before the
        // module runs. An exception from any of them ends the call there.
        return proxyProvideInstagramService(module, contextProvider.get(), httpClientProvider.get(), converterFactoryProvider.get());
    }

    public static ServiceModule_ProvideInstagramServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
        // Building the factory resolves no provider; dependencies are fetched only when get()
        // runs.
        return new ServiceModule_ProvideInstagramServiceFactory(module, contextProvider, httpClientProvider, converterFactoryProvider);
    }

    public static InstagramService proxyProvideInstagramService(ServiceModule instance, Context context, OkHttpClient httpClient, GsonConverterFactory converterFactory) {
        // A null from provideInstagramService throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideInstagramService(context, httpClient, converterFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
