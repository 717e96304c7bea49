/*
 * Static bridge that builds the Retrofit instance through NetworkModule from an already built
 * OkHttp client and Gson converter factory, both passed through unchanged.
 */
package di;

import app.di.NetworkModule;

/** Calls NetworkModule.provideRetrofit; the singleton graph (DaggerAppComponent) calls provide. */
public final class NetworkModuleServiceLocatorFactory {
    private NetworkModuleServiceLocatorFactory() {
    }

    public static retrofit2.Retrofit provide(NetworkModule module, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideRetrofit(httpClient, converterFactory);
    }
}
