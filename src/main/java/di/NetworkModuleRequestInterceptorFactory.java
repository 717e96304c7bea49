package di;

import app.di.NetworkModule;

/** Calls NetworkModule.provideRedirectsInterceptor; the singleton graph (DaggerAppComponent) calls provide. */
public final class NetworkModuleRequestInterceptorFactory {
    private NetworkModuleRequestInterceptorFactory() {
    }

    public static net.landevex.RequestInterceptor provide(NetworkModule module) {
        return module.provideRedirectsInterceptor();
    }
}
