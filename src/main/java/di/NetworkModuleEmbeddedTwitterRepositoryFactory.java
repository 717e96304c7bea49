/*
 * Static bridge that builds the EmbeddedTwitterRepository through NetworkModule's
 * provideSocialMediaClient, passing the OkHttp client and Gson converter factory through
 * unchanged, in that order.
 */
package di;

import app.di.NetworkModule;

/** Calls NetworkModule.provideSocialMediaClient; the singleton graph (DaggerAppComponent) calls provide. */
public final class NetworkModuleEmbeddedTwitterRepositoryFactory {
    private NetworkModuleEmbeddedTwitterRepositoryFactory() {
    }

    public static socialmedia.EmbeddedTwitterRepository provide(NetworkModule module, okhttp3.OkHttpClient httpClient, retrofit2.converter.gson.GsonConverterFactory converterFactory) {
        return module.provideSocialMediaClient(httpClient, converterFactory);
    }
}
