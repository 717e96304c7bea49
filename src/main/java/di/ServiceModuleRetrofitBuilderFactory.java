/*
 * Static bridge that builds the Gson converter factory through ServiceModule from the Gson
 * instance; several other factories here take its result as input.
 */
package di;

import app.di.ServiceModule;

/** Calls ServiceModule.provideConverterFactory; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleRetrofitBuilderFactory {
    private ServiceModuleRetrofitBuilderFactory() {
    }

    public static retrofit2.converter.gson.GsonConverterFactory provide(ServiceModule module, com.google.gson.Gson gson) {
        return module.provideConverterFactory(gson);
    }
}
