/*
 * Supplies TaxonomyService to Dagger by calling ServiceModule.provideTaxonomyService with a
 * Retrofit instance, which is the only dependency, so no Context is needed. get() passes the
 * module and the Retrofit provider to provideInstance, which resolves the Retrofit instance and
 * calls proxyProvideTaxonomyService for the module call and null check. Each get() runs the module
 * method again.
 */
package nl.elletec.rng.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTaxonomyServiceFactory implements Factory<TaxonomyService> {

  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTaxonomyServiceFactory(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaxonomyService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TaxonomyService provideInstance(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is consulted on every call, not when the factory is built.
    return proxyProvideTaxonomyService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideTaxonomyServiceFactory create(
      ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTaxonomyServiceFactory(module, retrofitProvider);
  }

  public static TaxonomyService proxyProvideTaxonomyService(
      ServiceModule instance,
      Retrofit retrofit) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTaxonomyService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
