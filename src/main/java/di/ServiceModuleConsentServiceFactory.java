/*
 * Static bridge that builds the ConsentService through ServiceModule from the context, the
 * AnalyticsTracker and the EventBus, so the tracker and the bus must be built first.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideConsentService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleConsentServiceFactory {
    private ServiceModuleConsentServiceFactory() {
    }

    public static nl.elletec.rng.service.ConsentService provide(ServiceModule module, Context context, nl.elletec.rng.service.AnalyticsTracker trackerService, org.greenrobot.eventbus.EventBus eventBus) {
        return module.provideConsentService(context, trackerService, eventBus);
    }
}
