/*
 * Supplies FollowService to Dagger by calling ServiceModule.provideFollowService with a Context
 * and a ConfigService. get() passes the stored module and both providers to provideInstance, which
 * resolves them in argument order and hands the values to proxyProvideFollowService for the call
 * and the null check. Nothing is stored, so each get() asks both providers again and runs the
 * module method again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

public final class ServiceModule_ProvideFollowServiceFactory
    implements Factory<FollowService> {

  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  public ServiceModule_ProvideFollowServiceFactory(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public FollowService get() {
    return provideInstance(module, contextProvider, configServiceProvider);
  }

  public static FollowService provideInstance(
      ServiceModule module,
      Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {
    // The context is resolved before the ConfigService. Whether the ConfigService is shared or
    // fresh depends on how its provider is bound, not on this factory.
    return proxyProvideFollowService(
            module,
            contextProvider.get(),
            configServiceProvider.get());
  }

  public static ServiceModule_ProvideFollowServiceFactory create(
      ServiceModule
          module,
      Provider<Context> contextProvider,
      Provider<ConfigService> configServiceProvider) {
    // create only stores the providers, so no dependency is resolved until get() is called.
    return
        new ServiceModule_ProvideFollowServiceFactory(
            module, contextProvider, configServiceProvider);
  }

  public static FollowService proxyProvideFollowService(
      ServiceModule instance,
      Context context,
      ConfigService configService) {
    // A null result from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideFollowService(context, configService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
