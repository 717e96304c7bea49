/*
 * Supplies SubscriptionService to Dagger by calling ServiceModule.provideSubscriptionService with
 * a Context. get() forwards the stored module and context provider to provideInstance, which
 * resolves the context and passes it to proxyProvideSubscriptionService, where the module result
 * is checked for null. Nothing is stored, so each get() calls the module again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.elletec.rng.service.subscription.SubscriptionService;

public final class ServiceModule_ProvideSubscriptionServiceFactory
    implements Factory<SubscriptionService> {

  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideSubscriptionServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionService get() {
    return provideInstance(module, contextProvider);
  }

  public static SubscriptionService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider) {
    // The context is fetched from its provider at this point, on every call, so a provider that
    // throws stops the call before the module runs.
    return proxyProvideSubscriptionService(
            module,
            contextProvider.get());
  }

  public static ServiceModule_ProvideSubscriptionServiceFactory create(
      ServiceModule
          module,
      Provider<Context> contextProvider) {
    // create only wraps the references; no dependency is resolved until get() runs.
    return
        new ServiceModule_ProvideSubscriptionServiceFactory(
            module, contextProvider);
  }

  public static SubscriptionService proxyProvideSubscriptionService(
      ServiceModule instance,
      Context context) {
    // A null from provideSubscriptionService throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSubscriptionService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
