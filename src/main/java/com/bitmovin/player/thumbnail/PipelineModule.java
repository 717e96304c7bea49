/*
 * Dagger factory producing a PipelineProvider from a provider of rb.h_2; each get() resolves that
 * provider, and newInstance always constructs a new PipelineProvider.
 */
package com.bitmovin.player.thumbnail;

public final class PipelineModule implements dagger.internal.Factory<PipelineProvider> {
  private final javax.inject.Provider<rb.h_2> thumbnailSource;

  public PipelineModule(javax.inject.Provider<rb.h_2> thumbnailSource) {
    this.thumbnailSource = thumbnailSource;
  }

  @Override
  public PipelineProvider get() {
    return newInstance(thumbnailSource.get());
  }

  public static PipelineModule create(javax.inject.Provider<rb.h_2> thumbnailSource) {
    return new PipelineModule(thumbnailSource);
  }

  /**
   * Direct construction path when the rb.h_2 value is already at hand.
   */
  public static PipelineProvider newInstance(rb.h_2 thumbnailSource) {
    return new PipelineProvider(thumbnailSource);
  }
}
