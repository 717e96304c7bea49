/*
 * Static bridge that builds the PremiumCountService through ServiceModule from the context and the
 * Retrofit instance, both passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.providePremiumCountService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModulePremiumCountServiceFactory {
    private ServiceModulePremiumCountServiceFactory() {
    }

    public static nl.elletec.rng.service.PremiumCountService provide(ServiceModule module, Context context, retrofit2.Retrofit retrofit) {
        return module.providePremiumCountService(context, retrofit);
    }
}
