/*
 * Static bridge that builds the SearchClient through ServiceModule from the context, the OkHttp
 * client and the Gson converter factory, each passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideSearchClient; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleSearchClientFactory {
    private ServiceModuleSearchClientFactory() {
    }

    public static nl.elletec.rng.data.api.client.SearchClient provide(ServiceModule module, Context context, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideSearchClient(context, httpClient, converterFactory);
    }
}
