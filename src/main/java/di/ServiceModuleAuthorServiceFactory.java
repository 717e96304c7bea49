package di;

import app.di.ServiceModule;

/** Calls ServiceModule.provideAuthorService; the singleton graph (DaggerAppComponent) calls provide. */
public final class ServiceModuleAuthorServiceFactory {
    private ServiceModuleAuthorServiceFactory() {
    }

    public static nl.elletec.rng.service.AuthorService provide(ServiceModule module, retrofit2.Retrofit retrofit) {
        return module.provideAuthorService(retrofit);
    }
}
