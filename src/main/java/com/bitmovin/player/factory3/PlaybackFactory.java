/*
 * Dagger factory that builds a new PlaylistSourceManager on every get() from seven provided
 * dependencies. get() resolves each provider in field order and passes the values to the static
 * create, which calls the manager's constructor. Two of the inputs share the type
 * PlaybackController2, so their order is kept only by position, not by type. No instance is
 * cached, so each call gets a fresh manager.
 */
package com.bitmovin.player.factory3;

import com.bitmovin.player.cast.CastPlaybackController;
import com.bitmovin.player.core.MutableSourceList;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.core.PlaylistController;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.state.PlaybackStateHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaybackFactory implements Factory<PlaylistSourceManager> {
  /**
   * Supplies the PlaybackStateHolder, passed first.
   */
  private final Provider<PlaybackStateHolder> playerSupplier;
  
  /**
   * Supplies the MutableSourceList, passed second.
   */
  private final Provider<MutableSourceList> loaderSupplier;
  
  /**
   * Supplies the SourceRegistry, passed third.
   */
  private final Provider<SourceRegistry> bufferSupplier;
  
  /**
   * Supplies the PlaylistController, passed fourth.
   */
  private final Provider<PlaylistController> clockSupplier;
  
  /**
   * Supplies the CastPlaybackController, passed fifth.
   */
  private final Provider<CastPlaybackController> trackSupplier;
  
  /**
   * First of two PlaybackController2 providers; its value goes in the sixth position.
   */
  private final Provider<PlaybackController2> sessionSupplier;
  
  /**
   * Second PlaybackController2 provider; its value goes last, so swapping it with sessionSupplier
   * would still compile but pass the controllers in reverse.
   */
  private final Provider<PlaybackController2> adapterSupplier;
  
  public PlaybackFactory(Provider<PlaybackStateHolder> playerSupplier, Provider<MutableSourceList> loaderSupplier, Provider<SourceRegistry> bufferSupplier, Provider<PlaylistController> clockSupplier, Provider<CastPlaybackController> trackSupplier, Provider<PlaybackController2> sessionSupplier, Provider<PlaybackController2> adapterSupplier) {
    this.playerSupplier = playerSupplier;
    this.loaderSupplier = loaderSupplier;
    this.bufferSupplier = bufferSupplier;
    this.clockSupplier = clockSupplier;
    this.trackSupplier = trackSupplier;
    this.sessionSupplier = sessionSupplier;
    this.adapterSupplier = adapterSupplier;
  }
  
  @Override
  public PlaylistSourceManager get() {
    // Each provider is queried once per call, left to right, matching the constructor's parameter
    // order.
    return create(this.playerSupplier.get(), this.loaderSupplier.get(), this.bufferSupplier.get(), this.clockSupplier.get(), this.trackSupplier.get(), this.sessionSupplier.get(), this.adapterSupplier.get());
  }
  
  public static PlaybackFactory create(Provider<PlaybackStateHolder> playerSupplier, Provider<MutableSourceList> loaderSupplier, Provider<SourceRegistry> bufferSupplier, Provider<PlaylistController> clockSupplier, Provider<CastPlaybackController> trackSupplier, Provider<PlaybackController2> sessionSupplier, Provider<PlaybackController2> adapterSupplier) {
    return new PlaybackFactory(playerSupplier, loaderSupplier, bufferSupplier, clockSupplier, trackSupplier, sessionSupplier, adapterSupplier);
  }
  
  /**
   * The session and adapter parameters have the same type, so only their position tells them apart
   * when wiring.
   */
  public static PlaylistSourceManager create(PlaybackStateHolder playerState, MutableSourceList loader, SourceRegistry buffer, PlaylistController clock, CastPlaybackController track, PlaybackController2 session, PlaybackController2 adapter) {
    return new PlaylistSourceManager(playerState, loader, buffer, clock, track, session, adapter);
  }
}
