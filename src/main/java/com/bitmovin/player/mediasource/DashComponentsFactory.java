package com.bitmovin.player.mediasource;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.dash.CustomDashMediaSource;
import com.bitmovin.player.source.CompositeLoaderFactory;

/**
 * Every get() resolves the four providers afresh and builds a new DashComponents, so nothing is
 * shared unless the providers themselves return shared objects.
 */
public final class DashComponentsFactory implements eq.b_2<DashComponents> {
  private final pr.a_2<ConfigService> eventEmitterProvider;
  private final pr.a_2<CustomDashMediaSource.UtcTimingSource> dashChunkSourceProvider;
  private final pr.a_2<CompositeLoaderFactory> manifestLoaderProvider;
  private final pr.a_2<com.bitmovin.android.exoplayer2.source.dash.b_2> dashSourceProvider;

  public DashComponentsFactory(pr.a_2<ConfigService> provider, pr.a_2<CustomDashMediaSource.UtcTimingSource> provider2, pr.a_2<CompositeLoaderFactory> provider3, pr.a_2<com.bitmovin.android.exoplayer2.source.dash.b_2> provider4) {
    eventEmitterProvider = provider;
    dashChunkSourceProvider = provider2;
    manifestLoaderProvider = provider3;
    dashSourceProvider = provider4;
  }

  @Override
  public DashComponents get() {
    return newInstance(eventEmitterProvider.get(), dashChunkSourceProvider.get(), manifestLoaderProvider.get(), dashSourceProvider.get());
  }

  public static DashComponentsFactory create(pr.a_2<ConfigService> provider, pr.a_2<CustomDashMediaSource.UtcTimingSource> provider2, pr.a_2<CompositeLoaderFactory> provider3, pr.a_2<com.bitmovin.android.exoplayer2.source.dash.b_2> provider4) {
    return new DashComponentsFactory(provider, provider2, provider3, provider4);
  }

  /**
   * Argument order must match the DashComponents constructor: config service, UTC timing source,
   * loader factory, then dashSource.
   */
  public static DashComponents newInstance(ConfigService configService, CustomDashMediaSource.UtcTimingSource utcTimingSource, CompositeLoaderFactory compositeLoaderFactory, com.bitmovin.android.exoplayer2.source.dash.b_2 dashSource) {
    return new DashComponents(configService, utcTimingSource, compositeLoaderFactory, dashSource);
  }
}
