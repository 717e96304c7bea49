/*
 * Dagger factory producing a CastMediaLoader from the cast messaging service, a component factory,
 * a scope provider and the source registry. Each get() resolves all four providers and passes them
 * in constructor order to newInstance, which always constructs a new loader.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.util.ComponentFactory;
import com.bitmovin.player.util.ScopeProvider;

public final class CastMediaLoaderFactory implements dagger.internal.Factory<CastMediaLoader> {
  /**
   * The loader depends on the CastMessagingService interface, so it sends through whatever
   * implementation is bound to this provider.
   */
  private final javax.inject.Provider<CastMessagingService> castMessagingService;
  private final javax.inject.Provider<ComponentFactory> componentFactory;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<SourceRegistry> sourceRegistry;

  public CastMediaLoaderFactory(javax.inject.Provider<CastMessagingService> castMessagingService, javax.inject.Provider<ComponentFactory> componentFactory, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SourceRegistry> sourceRegistry) {
    this.castMessagingService = castMessagingService;
    this.componentFactory = componentFactory;
    this.scopeProvider = scopeProvider;
    this.sourceRegistry = sourceRegistry;
  }

  @Override
  public CastMediaLoader get() {
    return newInstance(castMessagingService.get(), componentFactory.get(), scopeProvider.get(), sourceRegistry.get());
  }

  public static CastMediaLoaderFactory create(javax.inject.Provider<CastMessagingService> castMessagingService, javax.inject.Provider<ComponentFactory> componentFactory, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<SourceRegistry> sourceRegistry) {
    return new CastMediaLoaderFactory(castMessagingService, componentFactory, scopeProvider, sourceRegistry);
  }

  /**
   * Order is messaging service, component factory, scope provider, registry; the generic names
   * provider through provider3 carry no other meaning.
   */
  public static CastMediaLoader newInstance(CastMessagingService castMessagingService, ComponentFactory provider, ScopeProvider provider2, SourceRegistry provider3) {
    return new CastMediaLoader(castMessagingService, provider, provider2, provider3);
  }
}
