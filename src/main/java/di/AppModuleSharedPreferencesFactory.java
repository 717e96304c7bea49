package di;

import app.di.AppModule;
import android.content.Context;

/** Calls AppModule.providePreferences; the singleton graph (DaggerAppComponent) calls provide. */
public final class AppModuleSharedPreferencesFactory {
    private AppModuleSharedPreferencesFactory() {
    }

    public static android.content.SharedPreferences provide(AppModule module, Context context) {
        return module.providePreferences(context);
    }
}
