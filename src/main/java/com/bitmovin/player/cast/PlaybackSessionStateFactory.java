/*
 * Dagger factory that builds a CastSourceTracker from a CastSourceMapper and a CaptionRenderer.
 * get() resolves both providers and calls newInstance, so each call creates a new tracker.
 */
package com.bitmovin.player.cast;

public final class PlaybackSessionStateFactory implements dagger.internal.Factory<CastSourceTracker> {
  /**
   * sessionProvider supplies the CastSourceMapper and registryProvider the CaptionRenderer,
   * matching the constructor's positional assignment.
   */
  private final javax.inject.Provider<CastSourceMapper> sessionProvider;
  private final javax.inject.Provider<CaptionRenderer> registryProvider;

  public PlaybackSessionStateFactory(javax.inject.Provider<CastSourceMapper> provider, javax.inject.Provider<CaptionRenderer> provider2) {
    this.sessionProvider = provider;
    this.registryProvider = provider2;
  }

  @Override
  public CastSourceTracker get() {
    return newInstance(this.sessionProvider.get(), this.registryProvider.get());
  }

  public static PlaybackSessionStateFactory create(javax.inject.Provider<CastSourceMapper> provider, javax.inject.Provider<CaptionRenderer> provider2) {
    return new PlaybackSessionStateFactory(provider, provider2);
  }

  public static CastSourceTracker newInstance(CastSourceMapper castSourceMapper, CaptionRenderer captionRenderer) {
    return new CastSourceTracker(castSourceMapper, captionRenderer);
  }
}
