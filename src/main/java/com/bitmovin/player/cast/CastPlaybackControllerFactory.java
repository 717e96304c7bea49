/*
 * Dagger factory producing a CastPlaybackController from six dependencies: player config,
 * component factory, source registry, CastContext, cast media loader and source mapper. Each get()
 * resolves every provider once and forwards them in that order to newInstance, which always
 * constructs a new controller. The loader input is the type CastMediaLoaderFactory builds, and the
 * mapper input is the CastSourceMapper interface.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.util.ComponentFactory;

public final class CastPlaybackControllerFactory implements dagger.internal.Factory<CastPlaybackController> {
  private final javax.inject.Provider<PlayerConfig> playerConfig;
  private final javax.inject.Provider<ComponentFactory> componentFactory;
  private final javax.inject.Provider<SourceRegistry> sourceRegistry;
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext;
  /**
   * The controller receives whatever CastMediaLoader this provider yields; this factory does not
   * call CastMediaLoaderFactory itself.
   */
  private final javax.inject.Provider<CastMediaLoader> castMediaLoader;
  private final javax.inject.Provider<CastSourceMapper> castSourceMapper;

  public CastPlaybackControllerFactory(javax.inject.Provider<PlayerConfig> playerConfig, javax.inject.Provider<ComponentFactory> componentFactory, javax.inject.Provider<SourceRegistry> sourceRegistry, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<CastMediaLoader> castMediaLoader, javax.inject.Provider<CastSourceMapper> castSourceMapper) {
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

  public static CastPlaybackControllerFactory create(javax.inject.Provider<PlayerConfig> playerConfig, javax.inject.Provider<ComponentFactory> componentFactory, javax.inject.Provider<SourceRegistry> sourceRegistry, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<CastMediaLoader> castMediaLoader, javax.inject.Provider<CastSourceMapper> castSourceMapper) {
    return new CastPlaybackControllerFactory(playerConfig, componentFactory, sourceRegistry, castContext, castMediaLoader, castSourceMapper);
  }

  /**
   * Parameters must stay in constructor order; no two share a type, so a mismatch fails to compile
   * rather than silently swapping values.
   */
  public static CastPlaybackController newInstance(PlayerConfig playerConfig, ComponentFactory componentFactory, SourceRegistry sourceRegistry, com.google.android.gms.cast.framework.CastContext castContext, CastMediaLoader castMediaLoader, CastSourceMapper castSourceMapper) {
    return new CastPlaybackController(playerConfig, componentFactory, sourceRegistry, castContext, castMediaLoader, castSourceMapper);
  }
}
