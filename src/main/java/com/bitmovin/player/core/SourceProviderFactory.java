/*
 * Dagger factory that builds an ExoPlayerAdapter from a PlaybackStateHolder, a PlayerEventListener
 * and a PlayerEngine. The instance holds providers and resolves them only in get(), which forwards
 * the values to the static create that calls the ExoPlayerAdapter constructor, so each call yields
 * a new adapter.
 */
package com.bitmovin.player.core;

public final class SourceProviderFactory implements dagger.internal.Factory<ExoPlayerAdapter> {
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   /**
    * PlayerEngine provider, the adapter's third constructor argument.
    */
   private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider;

   public SourceProviderFactory(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider) {
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.playerEngineProvider = playerEngineProvider;
   }

   /**
    * Resolves the providers in the order state holder, event listener, engine; an exception from
    * one stops the rest, and no adapter is built.
    */
   @Override
   public ExoPlayerAdapter get() {
      return create(this.playbackStateHolderProvider.get(), this.playerEventListenerProvider.get(), this.playerEngineProvider.get());
   }

   /**
    * Wraps the providers without resolving them.
    */
   public static SourceProviderFactory create(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider) {
      return new SourceProviderFactory(playbackStateHolderProvider, playerEventListenerProvider, playerEngineProvider);
   }

   /**
    * Builds directly from resolved values in constructor order.
    */
   public static ExoPlayerAdapter create(com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, com.bitmovin.player.events.PlayerEventListener playerEventListener, com.bitmovin.player.engine.PlayerEngine playerEngine) {
      return new ExoPlayerAdapter(playbackStateHolder, playerEventListener, playerEngine);
   }
}
