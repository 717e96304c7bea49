/*
 * Supplies the Retrofit instance from DataModule.provideRetrofit. The factory stores the module
 * and providers for the OkHttpClient, the Gson converter factory and ConfigService; each get()
 * resolves all three and calls the module through the static proxy, which checks the result is not
 * null. The resulting Retrofit sends its calls through that client, so the client's interceptors,
 * authenticator and timeouts apply to every API call.
 */
package nl.elletec.rng.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<GsonConverterFactory> converterFactoryProvider;
  private final Provider<ConfigService> configServiceProvider;

  public DataModule_ProvideRetrofitFactory(final DataModule module,
                                           final Provider<OkHttpClient> httpClientProvider,
                                           final Provider<GsonConverterFactory> converterFactoryProvider,
                                           final Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Passes the providers, not their values, so resolution happens inside provideInstance on
    // every call.
    return provideInstance(module, httpClientProvider, converterFactoryProvider, configServiceProvider);
  }

  public static Retrofit provideInstance(final DataModule module,
                                         final Provider<OkHttpClient> httpClientProvider,
                                         final Provider<GsonConverterFactory> converterFactoryProvider,
                                         final Provider<ConfigService> configServiceProvider) {
    // Providers are read left to right, so the client is obtained before the converter and
    // ConfigService; a failure in any of them stops get() before Retrofit is built.
    return proxyProvideRetrofit(
        module, httpClientProvider.get(), converterFactoryProvider.get(), configServiceProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(final DataModule module,
                                                         final Provider<OkHttpClient> httpClientProvider,
                                                         final Provider<GsonConverterFactory> converterFactoryProvider,
                                                         final Provider<ConfigService> configServiceProvider) {
    return new DataModule_ProvideRetrofitFactory(
        module, httpClientProvider, converterFactoryProvider, configServiceProvider);
  }

  /**
   * Proxies {@link DataModule#provideRetrofit(OkHttpClient, GsonConverterFactory, ConfigService)}.
   */
  public static Retrofit proxyProvideRetrofit(final DataModule instance,
                                              final OkHttpClient httpClient,
                                              final GsonConverterFactory converterFactory,
                                              final ConfigService configService) {
    // The module returns a newly built Retrofit on each call; a null would throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(httpClient, converterFactory, configService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
