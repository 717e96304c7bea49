/*
 * Supplies PremiumService to Dagger by calling ServiceModule.providePremiumService with a Context
 * and a Retrofit instance. get() forwards the stored module and providers to provideInstance,
 * which resolves both and calls proxyProvidePremiumService, where the module result is checked for
 * null. The factory stores no service, so each get() calls the module again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePremiumServiceFactory implements Factory<PremiumService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePremiumServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PremiumService get() {
    // Delegating to the static form keeps one code path for both the factory instance and callers
    // that hold only the module and providers.
    return provideInstance(module, contextProvider, retrofitProvider);
  }

  public static PremiumService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    // The context is fetched first, then the Retrofit instance; if either provider throws, the
    // module method is not called.
    return proxyProvidePremiumService(module, contextProvider.get(), retrofitProvider.get());
  }

  public static ServiceModule_ProvidePremiumServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePremiumServiceFactory(module, contextProvider, retrofitProvider);
  }

  public static PremiumService proxyProvidePremiumService(
      ServiceModule instance, Context context, Retrofit retrofit) {
    // A null from providePremiumService is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePremiumService(context, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
