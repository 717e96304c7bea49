package di;

import app.di.AppModule;

/** Calls AppModule.provideEventBus; the singleton graph (DaggerAppComponent) calls provide. */
public final class AppModuleEventBusFactory {
    private AppModuleEventBusFactory() {
    }

    public static org.greenrobot.eventbus.EventBus provide(AppModule module) {
        return module.provideEventBus();
    }
}
