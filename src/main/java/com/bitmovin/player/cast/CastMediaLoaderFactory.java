package com.bitmovin.player.cast;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.util.ComponentFactory;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Every get() resolves the messaging service, component factory, scope provider and registry, then
 * builds a new CastMediaLoader.
 */
public final class CastMediaLoaderFactory implements eq.b_2<CastMediaLoader> {
  private final pr.a_2<CastMessagingService> castMessagingService;
  private final pr.a_2<ComponentFactory> componentFactory;
  private final pr.a_2<ScopeProvider> scopeProvider;
  private final pr.a_2<SourceRegistry> sourceRegistry;

  public CastMediaLoaderFactory(pr.a_2<CastMessagingService> castMessagingService, pr.a_2<ComponentFactory> componentFactory, pr.a_2<ScopeProvider> scopeProvider, pr.a_2<SourceRegistry> sourceRegistry) {
    this.castMessagingService = castMessagingService;
    this.componentFactory = componentFactory;
    this.scopeProvider = scopeProvider;
    this.sourceRegistry = sourceRegistry;
  }

  @Override
  public CastMediaLoader get() {
    return newInstance(castMessagingService.get(), componentFactory.get(), scopeProvider.get(), sourceRegistry.get());
  }

  public static CastMediaLoaderFactory create(pr.a_2<CastMessagingService> castMessagingService, pr.a_2<ComponentFactory> componentFactory, pr.a_2<ScopeProvider> scopeProvider, pr.a_2<SourceRegistry> sourceRegistry) {
    return new CastMediaLoaderFactory(castMessagingService, componentFactory, scopeProvider, sourceRegistry);
  }

  /**
   * provider, provider2 and provider3 are the ComponentFactory, ScopeProvider and SourceRegistry,
   * in constructor order.
   */
  public static CastMediaLoader newInstance(CastMessagingService castMessagingService, ComponentFactory provider, ScopeProvider provider2, SourceRegistry provider3) {
    return new CastMediaLoader(castMessagingService, provider, provider2, provider3);
  }
}
