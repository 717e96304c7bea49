/*
 * Dagger factory that builds a CastPlayer from eight injected dependencies, among them the cast
 * framework's CastContext, a cast messaging service and an Android Handler. Each get() resolves
 * every held Provider and hands the values to the static create, which calls the CastPlayer
 * constructor in the same argument order. A second static create only wraps providers into a
 * factory, so construction can be deferred until get().
 */
package com.bitmovin.player.core;

import android.os.Handler;

public final class DispatcherFactory implements dagger.internal.Factory<CastPlayer> {
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final javax.inject.Provider<SourceRegistry> sourceRegistryProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CastPlaybackController> castPlaybackControllerProvider;
   private final javax.inject.Provider<castframework.CastContext> castContextProvider;
   private final javax.inject.Provider<com.bitmovin.player.cast.CastMessagingService> castMessagingServiceProvider;
   /**
    * Provider of the android.os.Handler passed to CastPlayer; a Handler posts work to the Looper
    * it was created on, so the thread it is bound to is decided by whoever supplies it.
    */
   private final javax.inject.Provider<Handler> handlerProvider;
   private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   private final javax.inject.Provider<ConfigService> configServiceProvider;

   public DispatcherFactory(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<com.bitmovin.player.cast.CastPlaybackController> castPlaybackControllerProvider, javax.inject.Provider<castframework.CastContext> castContextProvider, javax.inject.Provider<com.bitmovin.player.cast.CastMessagingService> castMessagingServiceProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<ConfigService> configServiceProvider) {
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.sourceRegistryProvider = sourceRegistryProvider;
      this.castPlaybackControllerProvider = castPlaybackControllerProvider;
      this.castContextProvider = castContextProvider;
      this.castMessagingServiceProvider = castMessagingServiceProvider;
      this.handlerProvider = handlerProvider;
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.configServiceProvider = configServiceProvider;
   }

   /**
    * Calls get() on each of the eight providers in field order and builds a new CastPlayer every
    * time; the factory itself keeps no built instance.
    */
   @Override
   public CastPlayer get() {
      return create(this.playbackStateHolderProvider.get(), this.sourceRegistryProvider.get(), this.castPlaybackControllerProvider.get(), this.castContextProvider.get(), this.castMessagingServiceProvider.get(), this.handlerProvider.get(), this.playerEventListenerProvider.get(), this.configServiceProvider.get());
   }

   /**
    * Only stores the providers; no dependency is resolved here, so a provider that fails does so
    * later, inside get().
    */
   public static DispatcherFactory create(javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<com.bitmovin.player.cast.CastPlaybackController> castPlaybackControllerProvider, javax.inject.Provider<castframework.CastContext> castContextProvider, javax.inject.Provider<com.bitmovin.player.cast.CastMessagingService> castMessagingServiceProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<ConfigService> configServiceProvider) {
      return new DispatcherFactory(playbackStateHolderProvider, sourceRegistryProvider, castPlaybackControllerProvider, castContextProvider, castMessagingServiceProvider, handlerProvider, playerEventListenerProvider, configServiceProvider);
   }

   /**
    * Direct construction path used by get(); it forwards the eight values unchanged, so any setup
    * of the Handler or CastContext must happen before this call.
    */
   public static CastPlayer create(com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, SourceRegistry sourceRegistry, com.bitmovin.player.cast.CastPlaybackController castPlaybackController, castframework.CastContext castContext, com.bitmovin.player.cast.CastMessagingService castMessagingService, Handler handler, com.bitmovin.player.events.PlayerEventListener playerEventListener, ConfigService configService) {
      return new CastPlayer(playbackStateHolder, sourceRegistry, castPlaybackController, castContext, castMessagingService, handler, playerEventListener, configService);
   }
}
