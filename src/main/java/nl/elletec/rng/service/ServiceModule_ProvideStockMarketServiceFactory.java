/*
 * Supplies StockMarketService to Dagger by calling ServiceModule.provideStockMarketService with a
 * Context, which is the only dependency. get() passes the module and the context provider to
 * provideInstance, which resolves the context and calls proxyProvideStockMarketService for the
 * module call and null check. Each get() runs the module again.
 */
package nl.elletec.rng.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideStockMarketServiceFactory
    implements Factory<StockMarketService> {

  private final ServiceModule module;
  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideStockMarketServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public StockMarketService get() {
    return provideInstance(module, contextProvider);
  }

  public static StockMarketService provideInstance(ServiceModule module, Provider<Context> contextProvider) {
    // The context provider is resolved on every call, not when the factory is built.
    return proxyProvideStockMarketService(module, contextProvider.get());
  }

  public static ServiceModule_ProvideStockMarketServiceFactory create(ServiceModule module, Provider<Context> contextProvider)
  {
    // No provider is resolved here; the factory only stores the module and the provider.
    return new ServiceModule_ProvideStockMarketServiceFactory(module, contextProvider);
  }

  public static StockMarketService proxyProvideStockMarketService(ServiceModule instance, Context context)
  {
    // If the module returns null, this throws NullPointerException with this message.
    return
        Preconditions.checkNotNull(instance.provideStockMarketService(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
