/*
 * Turns AppModule's provideSecuredSharedPrefs into a Factory: get() pulls a Context from the
 * stored provider and passes it, with the stored module, to that method through the static proxy.
 * The module builds a new SecurePreferences on each call, so this factory hands out a new instance
 * every time get() runs.
 */
package nl.elletec.rng.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSecuredSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSecuredSharedPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideSecuredSharedPrefs(module, contextProvider.get());
  }

  public static AppModule_ProvideSecuredSharedPrefsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSecuredSharedPrefsFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSecuredSharedPrefs(Context)}. */
  public static SharedPreferences proxyProvideSecuredSharedPrefs(AppModule instance, Context context) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideSecuredSharedPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
