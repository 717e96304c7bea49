/*
 * Dagger factory that builds a SeekHandler from a PlaybackStateHolder, a SourceRegistry and a
 * LatencyController. Each get() resolves all three providers and passes them to the static create,
 * which calls the SeekHandler constructor, so no handler is cached here.
 */
package com.bitmovin.player.core;

public final class SessionFactory implements dagger.internal.Factory<SeekHandler> {
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final javax.inject.Provider<SourceRegistry> sourceRegistryProvider;
   /**
    * LatencyController provider; it is resolved last, after the state holder and the source
    * registry.
    */
   private final javax.inject.Provider<com.bitmovin.player.time.LatencyController> latencyControllerProvider;

   public SessionFactory(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<com.bitmovin.player.time.LatencyController> latencyControllerProvider) {
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.sourceRegistryProvider = sourceRegistryProvider;
      this.latencyControllerProvider = latencyControllerProvider;
   }

   /**
    * Returns a new SeekHandler on every call.
    */
   @Override
   public SeekHandler get() {
      return create(this.playbackStateHolderProvider.get(), this.sourceRegistryProvider.get(), this.latencyControllerProvider.get());
   }

   /**
    * Only stores the providers; a failing provider surfaces on the first get(), not here.
    */
   public static SessionFactory create(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<com.bitmovin.player.time.LatencyController> latencyControllerProvider) {
      return new SessionFactory(playbackStateHolderProvider, sourceRegistryProvider, latencyControllerProvider);
   }

   /**
    * Direct construction for callers that already hold the three dependencies.
    */
   public static SeekHandler create(com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, SourceRegistry sourceRegistry, com.bitmovin.player.time.LatencyController latencyController) {
      return new SeekHandler(playbackStateHolder, sourceRegistry, latencyController);
   }
}
