/*
 * Exposes DataModule's provideRedirectsInterceptor as a Factory that needs only the module. Each
 * get() goes through the static proxy, which calls the module for a new RedirectsInterceptor and
 * turns a null result into a NullPointerException, so every call yields a separate instance.
 */
package nl.elletec.rng.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.elletec.rng.data.api.interceptor.RedirectsInterceptor;

public final class DataModule_ProvideRedirectsInterceptorFactory implements Factory<RedirectsInterceptor> {
  private final DataModule module;

  public DataModule_ProvideRedirectsInterceptorFactory(final DataModule module) {
    this.module = module;
  }

  @Override
  public RedirectsInterceptor get() {
    return provideInstance(module);
  }

  public static RedirectsInterceptor provideInstance(final DataModule module) {
    // No providers are involved, so nothing is resolved before the module call.
    return proxyProvideRedirectsInterceptor(module);
  }

  public static DataModule_ProvideRedirectsInterceptorFactory create(final DataModule module) {
    return new DataModule_ProvideRedirectsInterceptorFactory(module);
  }

  /** Proxies {@link DataModule#provideRedirectsInterceptor()}. */
  public static RedirectsInterceptor proxyProvideRedirectsInterceptor(final DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRedirectsInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
