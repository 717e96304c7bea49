package di;

import android.content.Context;

/** Calls DataModule.provideAppDatabase; the singleton graph (DaggerAppComponent) calls provide. */
public final class DataModuleAppDatabaseFactory {
    private DataModuleAppDatabaseFactory() {
    }

    public static nl.elletec.rng.data.local.AppDatabase provide(DataModule module, Context context) {
        return module.provideAppDatabase(context);
    }
}
