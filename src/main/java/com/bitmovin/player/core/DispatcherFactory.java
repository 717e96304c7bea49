package com.bitmovin.player.core;

import android.os.Handler;

/**
 * Builds a CastPlayer from eight providers, including the Cast context, the messaging service and
 * an Android Handler. Nothing is cached, and each get() constructs a new player.
 */
public final class DispatcherFactory implements inject.Factory<CastPlayer> {
   private final provider.Provider2<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final provider.Provider2<SourceRegistry> sourceRegistryProvider;
   private final provider.Provider2<com.bitmovin.player.cast.CastPlaybackController> castPlaybackControllerProvider;
   private final provider.Provider2<castframework.CastContext> castContextProvider;
   private final provider.Provider2<com.bitmovin.player.cast.CastMessagingService> castMessagingServiceProvider;
   /**
    * The Handler passes to CastPlayer unchanged. Which thread it posts to depends on whatever this
    * provider supplies.
    */
   private final provider.Provider2<Handler> handlerProvider;
   private final provider.Provider2<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   private final provider.Provider2<ConfigService> configServiceProvider;

   public DispatcherFactory(provider.Provider2<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, provider.Provider2<SourceRegistry> sourceRegistryProvider, provider.Provider2<com.bitmovin.player.cast.CastPlaybackController> castPlaybackControllerProvider, provider.Provider2<castframework.CastContext> castContextProvider, provider.Provider2<com.bitmovin.player.cast.CastMessagingService> castMessagingServiceProvider, provider.Provider2<Handler> handlerProvider, provider.Provider2<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, provider.Provider2<ConfigService> configServiceProvider) {
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.sourceRegistryProvider = sourceRegistryProvider;
      this.castPlaybackControllerProvider = castPlaybackControllerProvider;
      this.castContextProvider = castContextProvider;
      this.castMessagingServiceProvider = castMessagingServiceProvider;
      this.handlerProvider = handlerProvider;
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.configServiceProvider = configServiceProvider;
   }

   @Override
   public CastPlayer get() {
      // Every provider is asked once per call. Argument order must match the static create and
      // CastPlayer constructor exactly.
      return create(this.playbackStateHolderProvider.get(), this.sourceRegistryProvider.get(), this.castPlaybackControllerProvider.get(), this.castContextProvider.get(), this.castMessagingServiceProvider.get(), this.handlerProvider.get(), this.playerEventListenerProvider.get(), this.configServiceProvider.get());
   }

   public static DispatcherFactory create(provider.Provider2<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, provider.Provider2<SourceRegistry> sourceRegistryProvider, provider.Provider2<com.bitmovin.player.cast.CastPlaybackController> castPlaybackControllerProvider, provider.Provider2<castframework.CastContext> castContextProvider, provider.Provider2<com.bitmovin.player.cast.CastMessagingService> castMessagingServiceProvider, provider.Provider2<Handler> handlerProvider, provider.Provider2<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, provider.Provider2<ConfigService> configServiceProvider) {
      return new DispatcherFactory(playbackStateHolderProvider, sourceRegistryProvider, castPlaybackControllerProvider, castContextProvider, castMessagingServiceProvider, handlerProvider, playerEventListenerProvider, configServiceProvider);
   }

   /**
    * Static path for callers that already hold all eight dependencies. get() delegates here.
    */
   public static CastPlayer create(com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, SourceRegistry sourceRegistry, com.bitmovin.player.cast.CastPlaybackController castPlaybackController, castframework.CastContext castContext, com.bitmovin.player.cast.CastMessagingService castMessagingService, Handler handler, com.bitmovin.player.events.PlayerEventListener playerEventListener, ConfigService configService) {
      return new CastPlayer(playbackStateHolder, sourceRegistry, castPlaybackController, castContext, castMessagingService, handler, playerEventListener, configService);
   }
}
