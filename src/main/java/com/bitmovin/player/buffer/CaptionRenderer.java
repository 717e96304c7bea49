/*
 * Dagger factory that builds a BufferSettingsProcessingService from a scope provider, the playback
 * state holder and a configurable load control. Each get() pulls one value from each of the three
 * injected providers and passes them, in constructor order, to newInstance, which always
 * constructs a new service.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.engine.ConfigurableLoadControl;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class CaptionRenderer implements dagger.internal.Factory<BufferSettingsProcessingService> {
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<PlaybackStateHolder> playbackStateHolder;
  private final javax.inject.Provider<ConfigurableLoadControl> loadControl;

  public CaptionRenderer(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlaybackStateHolder> playbackStateHolder,
      javax.inject.Provider<ConfigurableLoadControl> loadControl) {
    this.scopeProvider = scopeProvider;
    this.playbackStateHolder = playbackStateHolder;
    this.loadControl = loadControl;
  }

  /**
   * Dependencies are fetched when get() runs, not when the factory is built, so the service
   * receives whatever the providers hand out at that moment.
   */
  @Override
  public BufferSettingsProcessingService get() {
    return newInstance(scopeProvider.get(), playbackStateHolder.get(), loadControl.get());
  }

  public static CaptionRenderer create(javax.inject.Provider<ScopeProvider> scopeProvider,
      javax.inject.Provider<PlaybackStateHolder> playbackStateHolder,
      javax.inject.Provider<ConfigurableLoadControl> loadControl) {
    return new CaptionRenderer(scopeProvider, playbackStateHolder, loadControl);
  }

  /**
   * Static path that skips the providers; argument order must stay scope provider, playback state
   * holder, load control to match the service constructor.
   */
  public static BufferSettingsProcessingService newInstance(ScopeProvider scopeProvider,
      PlaybackStateHolder playbackStateHolder, ConfigurableLoadControl loadControl) {
    return new BufferSettingsProcessingService(scopeProvider, playbackStateHolder, loadControl);
  }
}
