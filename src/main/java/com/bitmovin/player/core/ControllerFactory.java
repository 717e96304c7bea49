/*
 * Dagger factory that builds a PlaybackEventEmitter from six injected dependencies. The instance
 * form holds one Provider per constructor argument. On each get() it pulls a value from every
 * provider and passes them to the static create, which calls the PlaybackEventEmitter constructor.
 * The two static create overloads let callers either wrap providers in a factory or build an
 * emitter directly from ready values.
 */
package com.bitmovin.player.core;

public final class ControllerFactory implements dagger.internal.Factory<PlaybackEventEmitter> {
   private final javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider;
   private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
   private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
   /**
    * Two providers of the same PlaybackController type, kept apart only by position: the first is
    * always passed before the second to the emitter.
    */
   private final javax.inject.Provider<PlaybackController> firstPlaybackControllerProvider;
   private final javax.inject.Provider<PlaybackController> secondPlaybackControllerProvider;
   private final javax.inject.Provider<com.bitmovin.player.time.TimelineObserver> timelineObserverProvider;

   public ControllerFactory(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider, javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<PlaybackController> firstPlaybackControllerProvider, javax.inject.Provider<PlaybackController> secondPlaybackControllerProvider, javax.inject.Provider<com.bitmovin.player.time.TimelineObserver> timelineObserverProvider) {
      this.scopeProviderProvider = scopeProviderProvider;
      this.playbackStateHolderProvider = playbackStateHolderProvider;
      this.playerEventListenerProvider = playerEventListenerProvider;
      this.firstPlaybackControllerProvider = firstPlaybackControllerProvider;
      this.secondPlaybackControllerProvider = secondPlaybackControllerProvider;
      this.timelineObserverProvider = timelineObserverProvider;
   }

   /**
    * Resolves all six providers in constructor order and builds a fresh PlaybackEventEmitter on
    * every call; whether the dependencies are shared instances depends on the providers, not on
    * this class.
    */
   @Override
   public PlaybackEventEmitter get() {
      return create(this.scopeProviderProvider.get(), this.playbackStateHolderProvider.get(), this.playerEventListenerProvider.get(), this.firstPlaybackControllerProvider.get(), this.secondPlaybackControllerProvider.get(), this.timelineObserverProvider.get());
   }

   /**
    * Wraps the providers in a new factory without resolving any of them, so nothing is built until
    * get() is called.
    */
   public static ControllerFactory create(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProviderProvider, javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<PlaybackController> firstPlaybackControllerProvider, javax.inject.Provider<PlaybackController> secondPlaybackControllerProvider, javax.inject.Provider<com.bitmovin.player.time.TimelineObserver> timelineObserverProvider) {
      return new ControllerFactory(scopeProviderProvider, playbackStateHolderProvider, playerEventListenerProvider, firstPlaybackControllerProvider, secondPlaybackControllerProvider, timelineObserverProvider);
   }

   /**
    * Builds the emitter from already resolved values in the order the emitter constructor takes
    * them, so swapping the two controller arguments would swap their roles.
    */
   public static PlaybackEventEmitter create(com.bitmovin.player.util.ScopeProvider scopeProvider, com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder, com.bitmovin.player.events.PlayerEventListener playerEventListener, PlaybackController firstPlaybackController, PlaybackController secondPlaybackController, com.bitmovin.player.time.TimelineObserver timelineObserver) {
      return new PlaybackEventEmitter(scopeProvider, playbackStateHolder, playerEventListener, firstPlaybackController, secondPlaybackController, timelineObserver);
   }
}
