package di;

/** Calls DataModule.provideReadStateRepository; the singleton graph (DaggerAppComponent) calls provide. */
public final class DataModuleReadStateRepositoryFactory {
    private DataModuleReadStateRepositoryFactory() {
    }

    public static app.readstate.ReadStateRepository provide(DataModule module, nl.elletec.rng.data.local.AppDatabase appDatabase) {
        return module.provideReadStateRepository(appDatabase);
    }
}
