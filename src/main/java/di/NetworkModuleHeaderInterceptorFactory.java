package di;

import app.di.NetworkModule;

/** Calls NetworkModule.provideHeaderInterceptor; the singleton graph (DaggerAppComponent) calls provide. */
public final class NetworkModuleHeaderInterceptorFactory {
    private NetworkModuleHeaderInterceptorFactory() {
    }

    public static net.landevex.HeaderInterceptor provide(NetworkModule module) {
        return module.provideHeaderInterceptor();
    }
}
