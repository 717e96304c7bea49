/*
 * Static bridge that builds the AnalyticsTracker through ServiceModule's provideAppRepository. It
 * needs the application, subscription manager, app config, install-referrer tracker and billing
 * manager, so the graph must build all five first and passes each through unchanged.
 */
package di;

import app.di.ServiceModule;

/** Calls ServiceModule.provideAppRepository; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleAnalyticsTrackerFactory {
    private ServiceModuleAnalyticsTrackerFactory() {
    }

    public static nl.elletec.rng.service.AnalyticsTracker provide(ServiceModule module, android.app.Application application, app.subscriptions.SubscriptionManager subscriptionManager, nl.elletec.rng.service.AppConfig appConfig, nl.elletec.rng.service.InstallReferrerTracker referrerTracker, app.billing.BillingManager billingManager) {
        return module.provideAppRepository(application, subscriptionManager, appConfig, referrerTracker, billingManager);
    }
}
