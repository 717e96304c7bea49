/*
 * Static bridge that builds the VoteRepository through ServiceModule from the context and the
 * Retrofit instance, both passed through unchanged, in that order.
 */
package di;

import app.di.ServiceModule;
import android.content.Context;

/** Calls ServiceModule.provideVoteRepository; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleVoteRepositoryFactory {
    private ServiceModuleVoteRepositoryFactory() {
    }

    public static nl.elletec.rng.service.VoteRepository provide(ServiceModule module, Context context, retrofit2.Retrofit retrofit) {
        return module.provideVoteRepository(context, retrofit);
    }
}
