/*
 * Adapts DataModule's getSecurePreferences to a Factory: get() reads a Context from the stored
 * provider at call time and passes it, with the stored module, through the static proxy. Since the
 * module method constructs a new SecurePreferences each time, every get() yields a distinct
 * instance.
 */
package nl.elletec.rng.data;

import android.content.Context;

import com.securepreferences.SecurePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_GetSecurePreferencesFactory implements Factory<SecurePreferences> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DataModule_GetSecurePreferencesFactory(final DataModule module,
                                                final Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurePreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SecurePreferences provideInstance(final DataModule module,
                                                  final Provider<Context> contextProvider) {
    // The provider is asked for its Context before the module method runs, so a failure there
    // surfaces before any preferences are built.
    return proxyGetSecurePreferences(module, contextProvider.get());
  }

  public static DataModule_GetSecurePreferencesFactory create(final DataModule module,
                                                              final Provider<Context> contextProvider) {
    return new DataModule_GetSecurePreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link DataModule#getSecurePreferences(Context)}. */
  public static SecurePreferences proxyGetSecurePreferences(final DataModule instance,
                                                            final Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.getSecurePreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
