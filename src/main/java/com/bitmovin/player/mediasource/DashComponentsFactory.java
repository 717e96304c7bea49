/*
 * Dagger factory that builds DashComponents from four injected dependencies: a ConfigService, a
 * UtcTimingSource, a CompositeLoaderFactory and a BaseUrlExclusionList. Each get() call pulls a
 * value from every provider and hands them to newInstance, which only calls the DashComponents
 * constructor. create builds the factory itself from providers, and newInstance can be used
 * directly when the dependencies are already at hand.
 */
package com.bitmovin.player.mediasource;

import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.dash.CustomDashMediaSource;
import com.bitmovin.player.source.CompositeLoaderFactory;

public final class DashComponentsFactory implements dagger.internal.Factory<DashComponents> {
  /**
   * Each field holds the provider passed at the same constructor position; the field names do not
   * describe the types they provide, so go by the declared types.
   */
  private final javax.inject.Provider<ConfigService> eventEmitterProvider;
  private final javax.inject.Provider<CustomDashMediaSource.UtcTimingSource> dashChunkSourceProvider;
  private final javax.inject.Provider<CompositeLoaderFactory> manifestLoaderProvider;
  private final javax.inject.Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> dashSourceProvider;

  public DashComponentsFactory(javax.inject.Provider<ConfigService> provider, javax.inject.Provider<CustomDashMediaSource.UtcTimingSource> provider2, javax.inject.Provider<CompositeLoaderFactory> provider3, javax.inject.Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> provider4) {
    eventEmitterProvider = provider;
    dashChunkSourceProvider = provider2;
    manifestLoaderProvider = provider3;
    dashSourceProvider = provider4;
  }

  @Override
  public DashComponents get() {
    // Nothing is cached here, so whether repeated calls share objects depends only on how the
    // providers themselves are scoped.
    return newInstance(eventEmitterProvider.get(), dashChunkSourceProvider.get(), manifestLoaderProvider.get(), dashSourceProvider.get());
  }

  public static DashComponentsFactory create(javax.inject.Provider<ConfigService> provider, javax.inject.Provider<CustomDashMediaSource.UtcTimingSource> provider2, javax.inject.Provider<CompositeLoaderFactory> provider3, javax.inject.Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> provider4) {
    return new DashComponentsFactory(provider, provider2, provider3, provider4);
  }

  public static DashComponents newInstance(ConfigService configService, CustomDashMediaSource.UtcTimingSource utcTimingSource, CompositeLoaderFactory compositeLoaderFactory, com.google.android.exoplayer2.source.dash.BaseUrlExclusionList dashSource) {
    return new DashComponents(configService, utcTimingSource, compositeLoaderFactory, dashSource);
  }
}
