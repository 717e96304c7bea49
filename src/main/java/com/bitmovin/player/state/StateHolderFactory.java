/*
 * Dagger factory that pairs a ComponentStore with a PlaybackState to build a new
 * PlaybackStateStore on each get.
 */
package com.bitmovin.player.state;

public final class StateHolderFactory implements dagger.internal.Factory<PlaybackStateStore> {
  private final javax.inject.Provider<ComponentStore> stateProvider;
  private final javax.inject.Provider<PlaybackState> playbackProvider;

  public StateHolderFactory(javax.inject.Provider<ComponentStore> stateProvider,
      javax.inject.Provider<PlaybackState> playbackProvider) {
    this.stateProvider = stateProvider;
    this.playbackProvider = playbackProvider;
  }

  @Override
  public PlaybackStateStore get() {
    // The component store is requested before the playback state, and both are fetched again on
    // every call rather than kept.
    return createInstance(stateProvider.get(), playbackProvider.get());
  }

  public static StateHolderFactory create(javax.inject.Provider<ComponentStore> stateProvider,
      javax.inject.Provider<PlaybackState> playbackProvider) {
    return new StateHolderFactory(stateProvider, playbackProvider);
  }

  /**
   * Static path for callers that already hold both arguments, bypassing the providers.
   */
  public static PlaybackStateStore createInstance(ComponentStore state,
      PlaybackState playbackState) {
    return new PlaybackStateStore(state, playbackState);
  }
}
