package com.bitmovin.player.cast;

/**
 * Each get() builds a new CastSourceTracker from a CastSourceMapper and a CaptionRenderer fetched
 * at that moment.
 */
public final class PlaybackSessionStateFactory implements eq.b_2<CastSourceTracker> {
  private final pr.a_2<CastSourceMapper> sessionProvider;
  private final pr.a_2<CaptionRenderer> registryProvider;

  public PlaybackSessionStateFactory(pr.a_2<CastSourceMapper> provider, pr.a_2<CaptionRenderer> provider2) {
    this.sessionProvider = provider;
    this.registryProvider = provider2;
  }

  @Override
  public CastSourceTracker get() {
    // sessionProvider yields the mapper and registryProvider the renderer.
    return newInstance(this.sessionProvider.get(), this.registryProvider.get());
  }

  public static PlaybackSessionStateFactory create(pr.a_2<CastSourceMapper> provider, pr.a_2<CaptionRenderer> provider2) {
    return new PlaybackSessionStateFactory(provider, provider2);
  }

  public static CastSourceTracker newInstance(CastSourceMapper castSourceMapper, CaptionRenderer captionRenderer) {
    return new CastSourceTracker(castSourceMapper, captionRenderer);
  }
}
