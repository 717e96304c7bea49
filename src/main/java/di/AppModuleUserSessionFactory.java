package di;

import app.di.AppModule;
import android.content.Context;

/** Calls AppModule.provideStore; the singleton graph (DaggerAppComponent) calls provide. */
public final class AppModuleUserSessionFactory {
    private AppModuleUserSessionFactory() {
    }

    public static com.google.android.play.core.appupdate.AppUpdateManager provide(AppModule module, Context context) {
        return module.provideStore(context);
    }
}
