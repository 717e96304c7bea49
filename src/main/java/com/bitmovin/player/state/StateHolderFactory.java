package com.bitmovin.player.state;

/**
 * Both providers are resolved on every get, so each call builds a new PlaybackStateStore. Use
 * createInstance when the parts are already at hand.
 */
public final class StateHolderFactory implements eq.b_2<PlaybackStateStore> {
  private final pr.a_2<ComponentStore> stateProvider;
  private final pr.a_2<PlaybackState> playbackProvider;

  public StateHolderFactory(pr.a_2<ComponentStore> stateProvider,
      pr.a_2<PlaybackState> playbackProvider) {
    this.stateProvider = stateProvider;
    this.playbackProvider = playbackProvider;
  }

  @Override
  public PlaybackStateStore get() {
    return createInstance(stateProvider.get(), playbackProvider.get());
  }

  public static StateHolderFactory create(pr.a_2<ComponentStore> stateProvider,
      pr.a_2<PlaybackState> playbackProvider) {
    return new StateHolderFactory(stateProvider, playbackProvider);
  }

  public static PlaybackStateStore createInstance(ComponentStore state,
      PlaybackState playbackState) {
    return new PlaybackStateStore(state, playbackState);
  }
}
