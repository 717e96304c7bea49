/*
 * Static bridge that builds the OkHttp client through NetworkModule from the header and request
 * interceptors, which the graph must create first and passes in unchanged.
 */
package di;

import app.di.NetworkModule;

/** Calls NetworkModule.provideOkHttpClient; the singleton graph (DaggerAppComponent) calls provide. */
public final class NetworkModuleOkHttpClientFactory {
    private NetworkModuleOkHttpClientFactory() {
    }

    public static okhttp3.OkHttpClient provide(NetworkModule module, net.landevex.HeaderInterceptor headerInterceptor, net.landevex.RequestInterceptor requestInterceptor) {
        return module.provideOkHttpClient(headerInterceptor, requestInterceptor);
    }
}
