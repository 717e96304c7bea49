/*
 * Supplies the OkHttpClient from DataModule.provideOkHttpClient. The factory keeps the module and
 * providers for the header and redirect interceptors; each get() resolves both interceptors, then
 * calls the module method through the static proxy, which rejects null. The static methods let a
 * caller pass ready instances instead of providers.
 */
package nl.elletec.rng.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.landevex.HeaderInterceptor;
import nl.elletec.rng.data.api.interceptor.RedirectsInterceptor;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<HeaderInterceptor> headerInterceptorProvider;
  private final Provider<RedirectsInterceptor> redirectsInterceptorProvider;

  public DataModule_ProvideOkHttpClientFactory(final DataModule module,
                                               final Provider<HeaderInterceptor> headerInterceptorProvider,
                                               final Provider<RedirectsInterceptor> redirectsInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.redirectsInterceptorProvider = redirectsInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerInterceptorProvider, redirectsInterceptorProvider);
  }

  public static OkHttpClient provideInstance(final DataModule module,
                                             final Provider<HeaderInterceptor> headerInterceptorProvider,
                                             final Provider<RedirectsInterceptor> redirectsInterceptorProvider) {
    // Arguments are evaluated left to right, so the header interceptor is fetched before the
    // redirect interceptor; both are fetched anew on each call, and this factory caches neither.
    return proxyProvideOkHttpClient(module, headerInterceptorProvider.get(), redirectsInterceptorProvider.get());
  }

  public static DataModule_ProvideOkHttpClientFactory create(final DataModule module,
                                                             final Provider<HeaderInterceptor> headerInterceptorProvider,
                                                             final Provider<RedirectsInterceptor> redirectsInterceptorProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider, redirectsInterceptorProvider);
  }

  /** Proxies {@link DataModule#provideOkHttpClient(HeaderInterceptor, RedirectsInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpClient(final DataModule instance,
                                                      final HeaderInterceptor headerInterceptor,
                                                      final RedirectsInterceptor redirectsInterceptor) {
    // The module builds a new client on each call; a null result throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(headerInterceptor, redirectsInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
