/*
 * Static bridge from the graph to NetworkModule: provide builds the content service by passing the
 * context, Retrofit, Gson and subscription manager straight through, in that order.
 */
package di;

import app.di.NetworkModule;
import android.content.Context;

/** Calls NetworkModule.provideContentService; the singleton graph (DaggerAppComponent) calls provide. */
public final class NetworkModuleContentServiceFactory {
    private NetworkModuleContentServiceFactory() {
    }

    public static nl.elletec.rng.service.ContentService provide(NetworkModule module, Context context, retrofit2.Retrofit retrofit, com.google.gson.Gson gson, app.subscriptions.SubscriptionManager followService) {
        return module.provideContentService(context, retrofit, gson, followService);
    }
}
