/*
 * Static bridge that builds the InstagramRepository through ServiceModule's
 * provideInstagramService from the context, the OkHttp client and the Gson converter factory, each
 * passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideInstagramService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleInstagramRepositoryFactory {
    private ServiceModuleInstagramRepositoryFactory() {
    }

    public static nl.elletec.rng.service.InstagramRepository provide(ServiceModule module, Context context, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideInstagramService(context, httpClient, converterFactory);
    }
}
