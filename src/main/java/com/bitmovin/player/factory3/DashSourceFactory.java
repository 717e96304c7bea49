/*
 * Dagger factory that builds a new PlaylistTransitionTracker on every get() from four provided
 * dependencies: a PlaybackStateHolder, a PlayerEngine, a PlayerEventListener and a SourceRegistry.
 * The static create(Provider...) wires a factory, while the static create with plain values is the
 * single construction path that get() also uses. Nothing is cached, so each call gets a fresh
 * tracker and fresh provider lookups.
 */
package com.bitmovin.player.factory3;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashSourceFactory implements Factory<PlaylistTransitionTracker> {
  /**
   * Supplies the PlaybackStateHolder, the tracker's first constructor argument.
   */
  private final Provider<PlaybackStateHolder> playerSupplier;
  
  /**
   * Supplies the PlayerEngine, passed second.
   */
  private final Provider<PlayerEngine> trackSupplier;
  
  /**
   * Supplies the PlayerEventListener, passed third.
   */
  private final Provider<PlayerEventListener> loaderSupplier;
  
  /**
   * Supplies the SourceRegistry, passed last.
   */
  private final Provider<SourceRegistry> bufferSupplier;
  
  public DashSourceFactory(Provider<PlaybackStateHolder> playerSupplier, Provider<PlayerEngine> trackSupplier, Provider<PlayerEventListener> loaderSupplier, Provider<SourceRegistry> bufferSupplier) {
    this.playerSupplier = playerSupplier;
    this.trackSupplier = trackSupplier;
    this.loaderSupplier = loaderSupplier;
    this.bufferSupplier = bufferSupplier;
  }
  
  @Override
  public PlaylistTransitionTracker get() {
    // Providers are resolved left to right in constructor order, and a new tracker is built each
    // time.
    return create(this.playerSupplier.get(), this.trackSupplier.get(), this.loaderSupplier.get(), this.bufferSupplier.get());
  }
  
  public static DashSourceFactory create(Provider<PlaybackStateHolder> playerSupplier, Provider<PlayerEngine> trackSupplier, Provider<PlayerEventListener> loaderSupplier, Provider<SourceRegistry> bufferSupplier) {
    return new DashSourceFactory(playerSupplier, trackSupplier, loaderSupplier, bufferSupplier);
  }
  
  /**
   * Argument order must match the tracker constructor; the four types differ, so the compiler
   * catches a mix-up.
   */
  public static PlaylistTransitionTracker create(PlaybackStateHolder playbackStateHolder, PlayerEngine playerEngine, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry) {
    return new PlaylistTransitionTracker(playbackStateHolder, playerEngine, playerEventListener, sourceRegistry);
  }
}
