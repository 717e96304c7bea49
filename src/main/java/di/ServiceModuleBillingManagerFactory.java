/*
 * Static bridge that builds the BillingManager through ServiceModule's provideSettingsRepository
 * from the context and the AppConfig, so the AppConfig must be built first.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideSettingsRepository; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleBillingManagerFactory {
    private ServiceModuleBillingManagerFactory() {
    }

    public static app.billing.BillingManager provide(ServiceModule module, Context context, nl.elletec.rng.service.AppConfig appConfig) {
        return module.provideSettingsRepository(context, appConfig);
    }
}
