/*
 * Dagger factory that builds a CastPlaybackController2 from a PlayerEventListener and a
 * TrackChangeListener. The constructor or create only stores the two providers. Each get() call
 * resolves both providers and passes the values to newInstance, so every call yields a new
 * controller.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.factory3.TrackChangeListener;

public final class AudioAdaptationFactory implements dagger.internal.Factory<CastPlaybackController2> {
  private final javax.inject.Provider<PlayerEventListener> contextProvider;
  private final javax.inject.Provider<TrackChangeListener> audioAdaptationProvider;

  public AudioAdaptationFactory(javax.inject.Provider<PlayerEventListener> provider, javax.inject.Provider<TrackChangeListener> provider2) {
    this.contextProvider = provider;
    this.audioAdaptationProvider = provider2;
  }

  @Override
  public CastPlaybackController2 get() {
    // The providers are asked in constructor-argument order: the PlayerEventListener first, then
    // the TrackChangeListener.
    return newInstance(this.contextProvider.get(), this.audioAdaptationProvider.get());
  }

  public static AudioAdaptationFactory create(javax.inject.Provider<PlayerEventListener> provider, javax.inject.Provider<TrackChangeListener> provider2) {
    return new AudioAdaptationFactory(provider, provider2);
  }

  public static CastPlaybackController2 newInstance(PlayerEventListener playerEventListener, TrackChangeListener trackChangeListener) {
    return new CastPlaybackController2(playerEventListener, trackChangeListener);
  }
}
