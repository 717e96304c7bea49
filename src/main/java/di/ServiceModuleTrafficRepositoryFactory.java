/*
 * Static bridge that builds the TrafficRepository through ServiceModule's provideTrafficService
 * from the context, the OkHttp client and the Gson converter factory, each passed through
 * unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideTrafficService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleTrafficRepositoryFactory {
    private ServiceModuleTrafficRepositoryFactory() {
    }

    public static nl.elletec.rng.service.TrafficRepository provide(ServiceModule module, Context context, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideTrafficService(context, httpClient, converterFactory);
    }
}
