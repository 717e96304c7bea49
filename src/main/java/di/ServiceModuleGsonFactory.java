package di;

import app.di.ServiceModule;

/** Calls ServiceModule.provideGson; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleGsonFactory {
    private ServiceModuleGsonFactory() {
    }

    public static com.google.gson.Gson provide(ServiceModule module) {
        return module.provideGson();
    }
}
