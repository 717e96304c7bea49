/*
 * Dagger factory that builds a VolumeController from a ScopeProvider, a ComponentStore, a
 * PlayerEventListener and a PlayerEngine. The held Providers are resolved only inside get(), which
 * forwards the values to the static create. That method calls the VolumeController constructor, so
 * each get() yields a new controller instance.
 */
package com.bitmovin.player.core;

public final class PlaybackComponentFactory implements dagger.internal.Factory<VolumeController> {
   private final javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider;
   private final javax.inject.Provider<com.bitmovin.player.state.ComponentStore> componentStoreProvider;
   private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   /**
    * Engine that the created controller receives as its last constructor argument.
    */
   private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider;

   public PlaybackComponentFactory(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider, javax.inject.Provider<com.bitmovin.player.state.ComponentStore> componentStoreProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider) {
      this.scopeProviderProvider = scopeProviderProvider;
      this.componentStoreProvider = componentStoreProvider;
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.playerEngineProvider = playerEngineProvider;
   }

   /**
    * Resolves the four providers in field order and constructs a new VolumeController; repeated
    * calls do not reuse an earlier result.
    */
   @Override
   public VolumeController get() {
      return create(this.scopeProviderProvider.get(), this.componentStoreProvider.get(), this.playerEventListenerProvider.get(), this.playerEngineProvider.get());
   }

   /**
    * Builds a factory around the providers without calling any of them.
    */
   public static PlaybackComponentFactory create(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider, javax.inject.Provider<com.bitmovin.player.state.ComponentStore> componentStoreProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider) {
      return new PlaybackComponentFactory(scopeProviderProvider, componentStoreProvider, playerEventListenerProvider, playerEngineProvider);
   }

   /**
    * Use this overload when the dependencies are already at hand; it forwards them unchanged and
    * in constructor order.
    */
   public static VolumeController create(com.bitmovin.player.util.ScopeProvider scopeProvider, com.bitmovin.player.state.ComponentStore componentStore, com.bitmovin.player.events.PlayerEventListener playerEventListener, com.bitmovin.player.engine.PlayerEngine playerEngine) {
      return new VolumeController(scopeProvider, componentStore, playerEventListener, playerEngine);
   }
}
