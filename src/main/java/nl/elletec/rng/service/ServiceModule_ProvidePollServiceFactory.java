/*
 * Supplies PollService to Dagger by calling ServiceModule.providePollService with a Context and a
 * Retrofit instance. get() passes the module and both providers to provideInstance, which resolves
 * them and hands the values to proxyProvidePollService for the call and the null check. No result
 * is stored, so every get() runs the module method again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvidePollServiceFactory implements Factory<PollService> {

  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePollServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PollService get() {
    return provideInstance(module, contextProvider, retrofitProvider);
  }

  public static PollService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    // The context is resolved before the Retrofit instance, following Java's left-to-right
    // argument order.
    return proxyProvidePollService(module, contextProvider.get(), retrofitProvider.get());
  }

  public static ServiceModule_ProvidePollServiceFactory create(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    // create resolves no provider; the Context and Retrofit are fetched only when get() or
    // provideInstance runs.
    return new ServiceModule_ProvidePollServiceFactory(
        module, contextProvider, retrofitProvider);
  }

  public static PollService proxyProvidePollService(
      ServiceModule instance,
      Context context,
      Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of returning it.
    return Preconditions.checkNotNull(
        instance.providePollService(context, retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
