package com.bitmovin.player.cast;

import com.bitmovin.player.core.LocalPlayer;
import com.bitmovin.player.core.CastPlayer2;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.factory3.PlaylistFacade;
import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Wires eight held sources into a CastPlaybackCoordinator. No instance is kept, so each get()
 * yields a fresh coordinator built from fresh lookups.
 */
public final class PlaybackControllerFactory implements eq.b_2<CastPlaybackCoordinator> {
  private final pr.a_2<PlaybackStateHolder> sessionProvider;
  private final pr.a_2<PlayerEventListener> contextProvider;
  private final pr.a_2<SourceRegistry> eventEmitterProvider;
  private final pr.a_2<PlaylistFacade> adaptationProvider;
  private final pr.a_2<PlaybackController2> analyticsProvider;
  private final pr.a_2<LocalPlayer> subtitleProvider;
  private final pr.a_2<CastPlaybackController> outputProvider;
  private final pr.a_2<CastPlayer2> configProvider;

  /**
   * Argument order must match newInstance. The field names do not describe the types they hold, so
   * go by the types when reordering.
   */
  public PlaybackControllerFactory(pr.a_2<PlaybackStateHolder> provider, pr.a_2<PlayerEventListener> provider2, pr.a_2<SourceRegistry> provider3, pr.a_2<PlaylistFacade> provider4, pr.a_2<PlaybackController2> provider5, pr.a_2<LocalPlayer> provider6, pr.a_2<CastPlaybackController> provider7, pr.a_2<CastPlayer2> provider8) {
    this.sessionProvider = provider;
    this.contextProvider = provider2;
    this.eventEmitterProvider = provider3;
    this.adaptationProvider = provider4;
    this.analyticsProvider = provider5;
    this.subtitleProvider = provider6;
    this.outputProvider = provider7;
    this.configProvider = provider8;
  }

  @Override
  public CastPlaybackCoordinator get() {
    // All eight get() calls run left to right before construction, and a failure in any one means
    // no coordinator is built.
    return newInstance(this.sessionProvider.get(), this.contextProvider.get(), this.eventEmitterProvider.get(), this.adaptationProvider.get(), this.analyticsProvider.get(), this.subtitleProvider.get(), this.outputProvider.get(), this.configProvider.get());
  }

  public static PlaybackControllerFactory create(pr.a_2<PlaybackStateHolder> provider, pr.a_2<PlayerEventListener> provider2, pr.a_2<SourceRegistry> provider3, pr.a_2<PlaylistFacade> provider4, pr.a_2<PlaybackController2> provider5, pr.a_2<LocalPlayer> provider6, pr.a_2<CastPlaybackController> provider7, pr.a_2<CastPlayer2> provider8) {
    return new PlaybackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  /**
   * Usable without the factory when the dependencies are already at hand.
   */
  public static CastPlaybackCoordinator newInstance(PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry, PlaylistFacade playlistFacade, PlaybackController2 playbackController2, LocalPlayer localPlayer, CastPlaybackController castPlaybackController, CastPlayer2 castPlayer2) {
    return new CastPlaybackCoordinator(playbackStateHolder, playerEventListener, sourceRegistry, playlistFacade, playbackController2, localPlayer, castPlaybackController, castPlayer2);
  }
}
