package com.bitmovin.player.cast;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.util.ComponentFactory;

/**
 * Builds a CastPlaybackController from six providers; each get() resolves every one of them and
 * returns a new instance.
 */
public final class CastPlaybackControllerFactory implements eq.b_2<CastPlaybackController> {
  private final pr.a_2<PlayerConfig> playerConfig;
  private final pr.a_2<ComponentFactory> componentFactory;
  private final pr.a_2<SourceRegistry> sourceRegistry;
  private final pr.a_2<ih.b_2> castContext;
  private final pr.a_2<CastMediaLoader> castMediaLoader;
  private final pr.a_2<CastSourceMapper> castSourceMapper;

  public CastPlaybackControllerFactory(pr.a_2<PlayerConfig> playerConfig, pr.a_2<ComponentFactory> componentFactory, pr.a_2<SourceRegistry> sourceRegistry, pr.a_2<ih.b_2> castContext, pr.a_2<CastMediaLoader> castMediaLoader, pr.a_2<CastSourceMapper> castSourceMapper) {
    this.playerConfig = playerConfig;
    this.componentFactory = componentFactory;
    this.sourceRegistry = sourceRegistry;
    this.castContext = castContext;
    this.castMediaLoader = castMediaLoader;
    this.castSourceMapper = castSourceMapper;
  }

  @Override
  public CastPlaybackController get() {
    return newInstance(playerConfig.get(), componentFactory.get(), sourceRegistry.get(), castContext.get(), castMediaLoader.get(), castSourceMapper.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static CastPlaybackControllerFactory create(pr.a_2<PlayerConfig> playerConfig, pr.a_2<ComponentFactory> componentFactory, pr.a_2<SourceRegistry> sourceRegistry, pr.a_2<ih.b_2> castContext, pr.a_2<CastMediaLoader> castMediaLoader, pr.a_2<CastSourceMapper> castSourceMapper) {
    return new CastPlaybackControllerFactory(playerConfig, componentFactory, sourceRegistry, castContext, castMediaLoader, castSourceMapper);
  }

  /**
   * Order matches the CastPlaybackController constructor: config, component factory, registry,
   * cast context, media loader, then source mapper.
   */
  public static CastPlaybackController newInstance(PlayerConfig playerConfig, ComponentFactory componentFactory, SourceRegistry sourceRegistry, ih.b_2 castContext, CastMediaLoader castMediaLoader, CastSourceMapper castSourceMapper) {
    return new CastPlaybackController(playerConfig, componentFactory, sourceRegistry, castContext, castMediaLoader, castSourceMapper);
  }
}
