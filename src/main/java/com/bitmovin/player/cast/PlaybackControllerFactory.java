/*
 * Dagger factory that assembles a CastPlaybackCoordinator from eight collaborators: playback
 * state, the player event listener, the source registry, the playlist facade, a
 * PlaybackController2, the local player, the cast playback controller and a CastPlayer2. create
 * and the constructor only store the eight providers, and nothing is resolved until get(). get()
 * asks each provider for one value and forwards them to newInstance. Because newInstance uses new,
 * each get() returns a distinct coordinator, while whether the collaborators themselves are shared
 * depends on the providers.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.core.LocalPlayer;
import com.bitmovin.player.core.CastPlayer2;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.factory3.PlaylistFacade;
import com.bitmovin.player.state.PlaybackStateHolder;

public final class PlaybackControllerFactory implements dagger.internal.Factory<CastPlaybackCoordinator> {
  /**
   * sessionProvider gives the PlaybackStateHolder, contextProvider the PlayerEventListener,
   * eventEmitterProvider the SourceRegistry, adaptationProvider the PlaylistFacade,
   * analyticsProvider the PlaybackController2, subtitleProvider the LocalPlayer, outputProvider
   * the CastPlaybackController and configProvider the CastPlayer2.
   */
  private final javax.inject.Provider<PlaybackStateHolder> sessionProvider;
  private final javax.inject.Provider<PlayerEventListener> contextProvider;
  private final javax.inject.Provider<SourceRegistry> eventEmitterProvider;
  private final javax.inject.Provider<PlaylistFacade> adaptationProvider;
  private final javax.inject.Provider<PlaybackController2> analyticsProvider;
  private final javax.inject.Provider<LocalPlayer> subtitleProvider;
  private final javax.inject.Provider<CastPlaybackController> outputProvider;
  private final javax.inject.Provider<CastPlayer2> configProvider;

  public PlaybackControllerFactory(javax.inject.Provider<PlaybackStateHolder> provider, javax.inject.Provider<PlayerEventListener> provider2, javax.inject.Provider<SourceRegistry> provider3, javax.inject.Provider<PlaylistFacade> provider4, javax.inject.Provider<PlaybackController2> provider5, javax.inject.Provider<LocalPlayer> provider6, javax.inject.Provider<CastPlaybackController> provider7, javax.inject.Provider<CastPlayer2> provider8) {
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
    // The eight lookups happen in parameter order. All eight types differ, so the compiler rejects
    // any argument placed in the wrong position.
    return newInstance(this.sessionProvider.get(), this.contextProvider.get(), this.eventEmitterProvider.get(), this.adaptationProvider.get(), this.analyticsProvider.get(), this.subtitleProvider.get(), this.outputProvider.get(), this.configProvider.get());
  }

  public static PlaybackControllerFactory create(javax.inject.Provider<PlaybackStateHolder> provider, javax.inject.Provider<PlayerEventListener> provider2, javax.inject.Provider<SourceRegistry> provider3, javax.inject.Provider<PlaylistFacade> provider4, javax.inject.Provider<PlaybackController2> provider5, javax.inject.Provider<LocalPlayer> provider6, javax.inject.Provider<CastPlaybackController> provider7, javax.inject.Provider<CastPlayer2> provider8) {
    return new PlaybackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  public static CastPlaybackCoordinator newInstance(PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry, PlaylistFacade playlistFacade, PlaybackController2 playbackController2, LocalPlayer localPlayer, CastPlaybackController castPlaybackController, CastPlayer2 castPlayer2) {
    return new CastPlaybackCoordinator(playbackStateHolder, playerEventListener, sourceRegistry, playlistFacade, playbackController2, localPlayer, castPlaybackController, castPlayer2);
  }
}
