package com.bitmovin.player.factory3;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import injection.Factory;
import provider.Provider2;

/**
 * Creates a new PlaylistTransitionTracker on each get(), reading each of the four providers once
 * per call.
 */
public final class DashSourceFactory implements Factory<PlaylistTransitionTracker> {
  private final Provider2<PlaybackStateHolder> playerSupplier;
  
  private final Provider2<PlayerEngine> trackSupplier;
  
  private final Provider2<PlayerEventListener> loaderSupplier;
  
  private final Provider2<SourceRegistry> bufferSupplier;
  
  public DashSourceFactory(Provider2<PlaybackStateHolder> playerSupplier, Provider2<PlayerEngine> trackSupplier, Provider2<PlayerEventListener> loaderSupplier, Provider2<SourceRegistry> bufferSupplier) {
    this.playerSupplier = playerSupplier;
    this.trackSupplier = trackSupplier;
    this.loaderSupplier = loaderSupplier;
    this.bufferSupplier = bufferSupplier;
  }
  
  @Override
  public PlaylistTransitionTracker get() {
    // All four types differ, so a misordered argument fails to compile rather than wiring the
    // wrong object.
    return create(this.playerSupplier.get(), this.trackSupplier.get(), this.loaderSupplier.get(), this.bufferSupplier.get());
  }
  
  public static DashSourceFactory create(Provider2<PlaybackStateHolder> playerSupplier, Provider2<PlayerEngine> trackSupplier, Provider2<PlayerEventListener> loaderSupplier, Provider2<SourceRegistry> bufferSupplier) {
    return new DashSourceFactory(playerSupplier, trackSupplier, loaderSupplier, bufferSupplier);
  }
  
  /**
   * Direct construction path. It passes its arguments unchanged, in the same order, to the
   * PlaylistTransitionTracker constructor.
   */
  public static PlaylistTransitionTracker create(PlaybackStateHolder playbackStateHolder, PlayerEngine playerEngine, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry) {
    return new PlaylistTransitionTracker(playbackStateHolder, playerEngine, playerEventListener, sourceRegistry);
  }
}
