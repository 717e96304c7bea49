/*
 * Static bridge that builds the DniService through ServiceModule from the context, the OkHttp
 * client and the Gson converter factory, each passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideDniService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleDniServiceFactory {
    private ServiceModuleDniServiceFactory() {
    }

    public static nl.elletec.rng.service.DniService provide(ServiceModule module, Context context, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideDniService(context, httpClient, converterFactory);
    }
}
