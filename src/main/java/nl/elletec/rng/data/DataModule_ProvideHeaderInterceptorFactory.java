/*
 * Exposes DataModule's provideHeaderInterceptor as a Factory. With no dependencies, get() simply
 * calls the module through the static proxy; the module creates a new HeaderInterceptor each time,
 * so every get() returns a fresh one, and a null result is rejected with a NullPointerException.
 */
package nl.elletec.rng.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.landevex.HeaderInterceptor;

public final class DataModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final DataModule module;

  public DataModule_ProvideHeaderInterceptorFactory(final DataModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return provideInstance(module);
  }

  public static HeaderInterceptor provideInstance(final DataModule module) {
    return proxyProvideHeaderInterceptor(module);
  }

  public static DataModule_ProvideHeaderInterceptorFactory create(final DataModule module) {
    return new DataModule_ProvideHeaderInterceptorFactory(module);
  }

  /** Proxies {@link DataModule#provideHeaderInterceptor()}. */
  public static HeaderInterceptor proxyProvideHeaderInterceptor(final DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
