/*
 * Static bridge that builds the SubscriptionManager through ServiceModule's provideFollowService
 * from the context and the AppConfig, which must be built first.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideFollowService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleSubscriptionManagerFactory {
    private ServiceModuleSubscriptionManagerFactory() {
    }

    public static app.subscriptions.SubscriptionManager provide(ServiceModule module, Context context, nl.elletec.rng.service.AppConfig appConfig) {
        return module.provideFollowService(context, appConfig);
    }
}
