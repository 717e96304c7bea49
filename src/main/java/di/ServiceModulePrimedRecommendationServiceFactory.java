/*
 * Static bridge that builds the PrimedRecommendationService through ServiceModule's
 * providePrimedIoService from the context, the OkHttp client and the Gson converter factory, each
 * passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.providePrimedIoService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModulePrimedRecommendationServiceFactory {
    private ServiceModulePrimedRecommendationServiceFactory() {
    }

    public static nl.elletec.rng.service.PrimedRecommendationService provide(ServiceModule module, Context context, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.providePrimedIoService(context, httpClient, converterFactory);
    }
}
