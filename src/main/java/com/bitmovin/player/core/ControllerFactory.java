package com.bitmovin.player.core;

/**
 * Builds a PlaybackEventEmitter. The two PlaybackController providers are kept as separate fields
 * because the emitter takes two controllers.
 */
public final class ControllerFactory implements inject.Factory<PlaybackEventEmitter> {
   private final provider.Provider2<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider;
   private final provider.Provider2<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final provider.Provider2<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   /**
    * First and second controller share a type, so swapping them compiles but fills the wrong
    * constructor slots.
    */
   private final provider.Provider2<PlaybackController> firstPlaybackControllerProvider;
   private final provider.Provider2<PlaybackController> secondPlaybackControllerProvider;
   private final provider.Provider2<com.bitmovin.player.time.TimelineObserver> timelineObserverProvider;

   public ControllerFactory(provider.Provider2<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider, provider.Provider2<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, provider.Provider2<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, provider.Provider2<PlaybackController> firstPlaybackControllerProvider, provider.Provider2<PlaybackController> secondPlaybackControllerProvider, provider.Provider2<com.bitmovin.player.time.TimelineObserver> timelineObserverProvider) {
      this.scopeProviderProvider = scopeProviderProvider;
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.firstPlaybackControllerProvider = firstPlaybackControllerProvider;
      this.secondPlaybackControllerProvider = secondPlaybackControllerProvider;
      this.timelineObserverProvider = timelineObserverProvider;
   }

   @Override
   public PlaybackEventEmitter get() {
      // Each get() constructs a new emitter. The first and second controllers come from separate
      // providers and are passed in that order.
      return create(this.scopeProviderProvider.get(), this.playbackStateHolderProvider.get(), this.playerEventListenerProvider.get(), this.firstPlaybackControllerProvider.get(), this.secondPlaybackControllerProvider.get(), this.timelineObserverProvider.get());
   }

   public static ControllerFactory create(provider.Provider2<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider, provider.Provider2<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, provider.Provider2<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, provider.Provider2<PlaybackController> firstPlaybackControllerProvider, provider.Provider2<PlaybackController> secondPlaybackControllerProvider, provider.Provider2<com.bitmovin.player.time.TimelineObserver> timelineObserverProvider) {
      return new ControllerFactory(scopeProviderProvider, playbackStateHolderProvider, playerEventListenerProvider, firstPlaybackControllerProvider, secondPlaybackControllerProvider, timelineObserverProvider);
   }

   /**
    * Keep firstPlaybackController before secondPlaybackController. Because both share a type, a
    * swap still compiles.
    */
   public static PlaybackEventEmitter create(com.bitmovin.player.util.ScopeProvider scopeProvider, com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, com.bitmovin.player.events.PlayerEventListener playerEventListener, PlaybackController firstPlaybackController, PlaybackController secondPlaybackController, com.bitmovin.player.time.TimelineObserver timelineObserver) {
      return new PlaybackEventEmitter(scopeProvider, playbackStateHolder, playerEventListener, firstPlaybackController, secondPlaybackController, timelineObserver);
   }
}
