/*
 * Each get() calls the module's provideApplicationContext() again and throws NullPointerException
 * with the given message if that returns null; create() builds the factory around the module it is
 * given.
 */
package nl.elletec.rng.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

/**
 * Builds the application Context binding through {@link AppModule#provideApplicationContext()}.
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  /**
   * Only the module is kept, so no Context is cached here.
   */
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
