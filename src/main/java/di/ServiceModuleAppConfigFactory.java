/*
 * Static bridge that builds the AppConfig through ServiceModule's provideLocalContentStore from
 * the context, the shared preferences and Gson, each passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideLocalContentStore; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleAppConfigFactory {
    private ServiceModuleAppConfigFactory() {
    }

    public static nl.elletec.rng.service.AppConfig provide(ServiceModule module, Context context, android.content.SharedPreferences preferences, com.google.gson.Gson gson) {
        return module.provideLocalContentStore(context, preferences, gson);
    }
}
