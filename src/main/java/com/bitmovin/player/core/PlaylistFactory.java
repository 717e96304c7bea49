/*
 * Dagger factory that builds a PlaylistSourceRegistry from a PlayerEventListener, a
 * PlaybackStateHolder and a PlaylistConfig. get() resolves the three providers and hands them to
 * the static create, which constructs a new registry each time; the other static create only wraps
 * providers into a factory.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.api.playlist.PlaylistConfig;

public final class PlaylistFactory implements dagger.internal.Factory<PlaylistSourceRegistry> {
   private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   /**
    * Provider of the PlaylistConfig; the config is read only when get() runs, not when the factory
    * is made.
    */
   private final javax.inject.Provider<PlaylistConfig> playlistConfigProvider;

   public PlaylistFactory(javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<PlaylistConfig> playlistConfigProvider) {
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.playlistConfigProvider = playlistConfigProvider;
   }

   /**
    * Resolution order is listener, then state holder, then config, matching the registry
    * constructor.
    */
   @Override
   public PlaylistSourceRegistry get() {
      return create(this.playerEventListenerProvider.get(), this.playbackStateHolderProvider.get(), this.playlistConfigProvider.get());
   }

   public static PlaylistFactory create(javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<PlaylistConfig> playlistConfigProvider) {
      return new PlaylistFactory(playerEventListenerProvider, playbackStateHolderProvider, playlistConfigProvider);
   }

   /**
    * Direct path for already resolved values; it forwards them unchanged.
    */
   public static PlaylistSourceRegistry create(com.bitmovin.player.events.PlayerEventListener playerEventListener, com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, PlaylistConfig config) {
      return new PlaylistSourceRegistry(playerEventListener, playbackStateHolder, config);
   }
}
