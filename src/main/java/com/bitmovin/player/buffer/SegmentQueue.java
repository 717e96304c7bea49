/*
 * Dagger factory producing a PlaybackAwareBufferLevelProvider from config state and a
 * LocalBufferLevelProvider, the same type SessionReporter in this package builds. Each get()
 * resolves both providers and constructs a new instance via newInstance.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.state.ConfigStateHolder;

public final class SegmentQueue implements dagger.internal.Factory<PlaybackAwareBufferLevelProvider> {
  private final javax.inject.Provider<ConfigStateHolder> configStateHolder;
  private final javax.inject.Provider<LocalBufferLevelProvider> localBufferLevelProvider;

  public SegmentQueue(javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<LocalBufferLevelProvider> localBufferLevelProvider) {
    this.configStateHolder = configStateHolder;
    this.localBufferLevelProvider = localBufferLevelProvider;
  }

  @Override
  public PlaybackAwareBufferLevelProvider get() {
    return newInstance(configStateHolder.get(), localBufferLevelProvider.get());
  }

  public static SegmentQueue create(javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<LocalBufferLevelProvider> localBufferLevelProvider) {
    return new SegmentQueue(configStateHolder, localBufferLevelProvider);
  }

  /**
   * Config state comes first and the local level provider second, matching the built provider's
   * constructor.
   */
  public static PlaybackAwareBufferLevelProvider newInstance(ConfigStateHolder provider, LocalBufferLevelProvider provider2) {
    return new PlaybackAwareBufferLevelProvider(provider, provider2);
  }
}
