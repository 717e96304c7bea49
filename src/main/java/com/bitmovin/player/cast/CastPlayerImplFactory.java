package com.bitmovin.player.cast;

import android.os.Handler;

import com.bitmovin.player.core.SourceRegistry;

/**
 * Each get() resolves all five providers and builds a new CastPlayerImpl from what they return at
 * that moment.
 */
public final class CastPlayerImplFactory implements eq.b_2<CastPlayerImpl> {
  private final pr.a_2<ih.b_2> castContext;
  private final pr.a_2<Handler> mainHandler;
  private final pr.a_2<SourceRegistry> sourceRegistry;
  private final pr.a_2<CastStateTracker> castStateTracker;
  private final pr.a_2<CastSourceMapper> castSourceMapper;

  public CastPlayerImplFactory(pr.a_2<ih.b_2> castContext, pr.a_2<Handler> mainHandler, pr.a_2<SourceRegistry> sourceRegistry, pr.a_2<CastStateTracker> castStateTracker, pr.a_2<CastSourceMapper> castSourceMapper) {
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

  public static CastPlayerImplFactory create(pr.a_2<ih.b_2> castContext, pr.a_2<Handler> mainHandler, pr.a_2<SourceRegistry> sourceRegistry, pr.a_2<CastStateTracker> castStateTracker, pr.a_2<CastSourceMapper> castSourceMapper) {
    return new CastPlayerImplFactory(castContext, mainHandler, sourceRegistry, castStateTracker, castSourceMapper);
  }

  /**
   * Parameter order matches the CastPlayerImpl constructor; the types all differ, so a swap fails
   * to compile.
   */
  public static CastPlayerImpl newInstance(ih.b_2 castContext, Handler mainHandler, SourceRegistry sourceRegistry, CastStateTracker castStateTracker, CastSourceMapper castSourceMapper) {
    return new CastPlayerImpl(castContext, mainHandler, sourceRegistry, castStateTracker, castSourceMapper);
  }
}
