package di;

import app.di.AppModule;

/** Calls AppModule.provideIoDispatcher; the singleton graph (DaggerAppComponent) calls provide. */
public final class AppModuleUpdateConfigFactory {
    private AppModuleUpdateConfigFactory() {
    }

    public static kotlinx.coroutines.CoroutineDispatcher provide(AppModule module) {
        return module.provideIoDispatcher();
    }
}
