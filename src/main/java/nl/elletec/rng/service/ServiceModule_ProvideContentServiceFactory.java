/*
 * Builds ContentService by resolving a Context, Retrofit, Gson and FollowService from their
 * providers and passing them to ServiceModule.provideContentService. get runs provideInstance,
 * which asks each provider once in argument order. It then runs proxyProvideContentService, which
 * calls the module and rejects a null result with a NullPointerException. No instance is kept
 * here, so each get call constructs a new ContentService.
 */
package nl.elletec.rng.service;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideContentServiceFactory implements Factory<ContentService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Asking this provider can construct FollowService, which in turn needs ConfigService, per
   * ServiceModule.
   */
  private final Provider<FollowService> followServiceProvider;

  public ServiceModule_ProvideContentServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider, Provider<FollowService> followServiceProvider) {  
      this.module = module;
      this.contextProvider = contextProvider;
      this.retrofitProvider = retrofitProvider;
      this.gsonProvider = gsonProvider;
      this.followServiceProvider = followServiceProvider;
  }

  @Override 
  public ContentService get() {  
    return provideInstance(module, contextProvider, retrofitProvider, gsonProvider, followServiceProvider);
  }

  public static ContentService provideInstance(ServiceModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider, Provider<FollowService> followServiceProvider) {  
    // Every provider is resolved before the module method runs, so a failure in any of them stops
    // construction.
    return proxyProvideContentService(module, contextProvider.get(), retrofitProvider.get(), gsonProvider.get(), followServiceProvider.get());
  }

  public static ServiceModule_ProvideContentServiceFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<Gson> gsonProvider, Provider<FollowService> followServiceProvider) {  
      // Only wraps the constructor and stores the same five references.
      return new ServiceModule_ProvideContentServiceFactory(module, contextProvider, retrofitProvider, gsonProvider, followServiceProvider);
  }

  public static ContentService proxyProvideContentService(ServiceModule instance, Context context, Retrofit retrofit, Gson gson, FollowService followService) {  
    return Preconditions.checkNotNull(
            instance.provideContentService(context, retrofit, gson, followService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
