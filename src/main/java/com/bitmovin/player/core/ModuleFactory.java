/*
 * Dagger factory that builds a PlaylistSourceProvider from a PlaybackStateHolder and a
 * MutableSourceList. get() resolves both providers and passes them to the static create, which
 * builds a new PlaylistSourceProvider on each call.
 */
package com.bitmovin.player.core;

public final class ModuleFactory implements dagger.internal.Factory<PlaylistSourceProvider> {
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final javax.inject.Provider<MutableSourceList> mutableSourceListProvider;

   public ModuleFactory(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<MutableSourceList> mutableSourceListProvider) {
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.mutableSourceListProvider = mutableSourceListProvider;
   }

   @Override
   public PlaylistSourceProvider get() {
      // Providers are resolved in constructor order, state holder first, every time get() runs.
      return create(this.playbackStateHolderProvider.get(), this.mutableSourceListProvider.get());
   }

   /**
    * Stores the providers only; nothing is resolved until get().
    */
   public static ModuleFactory create(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<MutableSourceList> mutableSourceListProvider) {
      return new ModuleFactory(playbackStateHolderProvider, mutableSourceListProvider);
   }

   /**
    * Builds directly from values that are already resolved.
    */
   public static PlaylistSourceProvider create(com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, MutableSourceList mutableSourceList) {
      return new PlaylistSourceProvider(playbackStateHolder, mutableSourceList);
   }
}
