/*
 * Static bridge that builds the WeatherRepository through ServiceModule's provideWeatherService
 * from the context, the OkHttp client and the Gson converter factory, each passed through
 * unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideWeatherService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleWeatherRepositoryFactory {
    private ServiceModuleWeatherRepositoryFactory() {
    }

    public static nl.elletec.rng.service.WeatherRepository provide(ServiceModule module, Context context, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideWeatherService(context, httpClient, converterFactory);
    }
}
