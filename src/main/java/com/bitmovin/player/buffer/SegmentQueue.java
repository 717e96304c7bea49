package com.bitmovin.player.buffer;

import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Builds a PlaybackAwareBufferLevelProvider; each get() resolves the config holder and the
 * LocalBufferLevelProvider provider again.
 */
public final class SegmentQueue implements eq.b_2<PlaybackAwareBufferLevelProvider> {
  private final pr.a_2<ConfigStateHolder> configStateHolder;
  private final pr.a_2<LocalBufferLevelProvider> localBufferLevelProvider;

  public SegmentQueue(pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<LocalBufferLevelProvider> localBufferLevelProvider) {
    this.configStateHolder = configStateHolder;
    this.localBufferLevelProvider = localBufferLevelProvider;
  }

  @Override
  public PlaybackAwareBufferLevelProvider get() {
    return newInstance(configStateHolder.get(), localBufferLevelProvider.get());
  }

  public static SegmentQueue create(pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<LocalBufferLevelProvider> localBufferLevelProvider) {
    return new SegmentQueue(configStateHolder, localBufferLevelProvider);
  }

  public static PlaybackAwareBufferLevelProvider newInstance(ConfigStateHolder provider, LocalBufferLevelProvider provider2) {
    return new PlaybackAwareBufferLevelProvider(provider, provider2);
  }
}
