/*
 * Static bridge that builds the InstallReferrerTracker through ServiceModule from the context and
 * the AppConfig, which the graph must build first and passes in unchanged.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideInstallReferrerTracker; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleInstallReferrerTrackerFactory {
    private ServiceModuleInstallReferrerTrackerFactory() {
    }

    public static nl.elletec.rng.service.InstallReferrerTracker provide(ServiceModule module, Context context, nl.elletec.rng.service.AppConfig appConfig) {
        return module.provideInstallReferrerTracker(context, appConfig);
    }
}
