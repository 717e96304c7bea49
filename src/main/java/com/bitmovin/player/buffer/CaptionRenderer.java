package com.bitmovin.player.buffer;

import com.bitmovin.player.engine.ConfigurableLoadControl;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Builds a BufferSettingsProcessingService, not a renderer; each get() resolves all three
 * providers and constructs a new instance.
 */
public final class CaptionRenderer implements eq.b_2<BufferSettingsProcessingService> {
  private final pr.a_2<ScopeProvider> scopeProvider;
  private final pr.a_2<PlaybackStateHolder> playbackStateHolder;
  private final pr.a_2<ConfigurableLoadControl> loadControl;

  public CaptionRenderer(pr.a_2<ScopeProvider> scopeProvider,
      pr.a_2<PlaybackStateHolder> playbackStateHolder,
      pr.a_2<ConfigurableLoadControl> loadControl) {
    this.scopeProvider = scopeProvider;
    this.playbackStateHolder = playbackStateHolder;
    this.loadControl = loadControl;
  }

  @Override
  public BufferSettingsProcessingService get() {
    return newInstance(scopeProvider.get(), playbackStateHolder.get(), loadControl.get());
  }

  public static CaptionRenderer create(pr.a_2<ScopeProvider> scopeProvider,
      pr.a_2<PlaybackStateHolder> playbackStateHolder,
      pr.a_2<ConfigurableLoadControl> loadControl) {
    return new CaptionRenderer(scopeProvider, playbackStateHolder, loadControl);
  }

  /**
   * Argument order must match the BufferSettingsProcessingService constructor: scope, playback
   * state, then load control.
   */
  public static BufferSettingsProcessingService newInstance(ScopeProvider scopeProvider,
      PlaybackStateHolder playbackStateHolder, ConfigurableLoadControl loadControl) {
    return new BufferSettingsProcessingService(scopeProvider, playbackStateHolder, loadControl);
  }
}
