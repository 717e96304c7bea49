/*
 * Dagger factory producing a CastPlayerImpl from the CastContext, a Handler, the source registry,
 * a cast state tracker and the source mapper. Each get() resolves all five providers and passes
 * them in that order to newInstance, which always constructs a new player object. CastLogger names
 * its logger after this same CastPlayerImpl class.
 */
package com.bitmovin.player.cast;

import android.os.Handler;

import com.bitmovin.player.core.SourceRegistry;

public final class CastPlayerImplFactory implements dagger.internal.Factory<CastPlayerImpl> {
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext;
  private final javax.inject.Provider<Handler> mainHandler;
  private final javax.inject.Provider<SourceRegistry> sourceRegistry;
  /**
   * The state tracker input is the type CastStateTrackerFactory builds; this factory only receives
   * it through its provider.
   */
  private final javax.inject.Provider<CastStateTracker> castStateTracker;
  private final javax.inject.Provider<CastSourceMapper> castSourceMapper;

  public CastPlayerImplFactory(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<Handler> mainHandler, javax.inject.Provider<SourceRegistry> sourceRegistry, javax.inject.Provider<CastStateTracker> castStateTracker, javax.inject.Provider<CastSourceMapper> castSourceMapper) {
    this.castContext = castContext;
    this.mainHandler = mainHandler;
    this.sourceRegistry = sourceRegistry;
    this.castStateTracker = castStateTracker;
    this.castSourceMapper = castSourceMapper;
  }

  @Override
  public CastPlayerImpl get() {
    return newInstance(castContext.get(), mainHandler.get(), sourceRegistry.get(), castStateTracker.get(), castSourceMapper.get());
  }

  public static CastPlayerImplFactory create(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<Handler> mainHandler, javax.inject.Provider<SourceRegistry> sourceRegistry, javax.inject.Provider<CastStateTracker> castStateTracker, javax.inject.Provider<CastSourceMapper> castSourceMapper) {
    return new CastPlayerImplFactory(castContext, mainHandler, sourceRegistry, castStateTracker, castSourceMapper);
  }

  /**
   * The five parameters have distinct types, so the compiler checks their order against the
   * CastPlayerImpl constructor.
   */
  public static CastPlayerImpl newInstance(com.google.android.gms.cast.framework.CastContext castContext, Handler mainHandler, SourceRegistry sourceRegistry, CastStateTracker castStateTracker, CastSourceMapper castSourceMapper) {
    return new CastPlayerImpl(castContext, mainHandler, sourceRegistry, castStateTracker, castSourceMapper);
  }
}
