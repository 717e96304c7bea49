package com.bitmovin.player.factory3;

import com.bitmovin.player.cast.CastPlaybackController;
import com.bitmovin.player.core.MutableSourceList;
import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.core.PlaylistController;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.state.PlaybackStateHolder;
import injection.Factory;
import provider.Provider2;

/**
 * Builds a new PlaylistSourceManager on every get(). It holds providers rather than instances, so
 * each get() pulls fresh values from all seven providers.
 */
public final class PlaybackFactory implements Factory<PlaylistSourceManager> {
  private final Provider2<PlaybackStateHolder> playerSupplier;
  
  private final Provider2<MutableSourceList> loaderSupplier;
  
  private final Provider2<SourceRegistry> bufferSupplier;
  
  private final Provider2<PlaylistController> clockSupplier;
  
  private final Provider2<CastPlaybackController> trackSupplier;
  
  private final Provider2<PlaybackController2> sessionSupplier;
  
  /**
   * This has the same type as sessionSupplier, so swapping the two still compiles. Only their
   * positions decide which constructor slot each one fills.
   */
  private final Provider2<PlaybackController2> adapterSupplier;
  
  public PlaybackFactory(Provider2<PlaybackStateHolder> playerSupplier, Provider2<MutableSourceList> loaderSupplier, Provider2<SourceRegistry> bufferSupplier, Provider2<PlaylistController> clockSupplier, Provider2<CastPlaybackController> trackSupplier, Provider2<PlaybackController2> sessionSupplier, Provider2<PlaybackController2> adapterSupplier) {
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
    // Providers are read in field order and passed by position. The two PlaybackController2 values
    // must stay sixth and seventh.
    return create(this.playerSupplier.get(), this.loaderSupplier.get(), this.bufferSupplier.get(), this.clockSupplier.get(), this.trackSupplier.get(), this.sessionSupplier.get(), this.adapterSupplier.get());
  }
  
  public static PlaybackFactory create(Provider2<PlaybackStateHolder> playerSupplier, Provider2<MutableSourceList> loaderSupplier, Provider2<SourceRegistry> bufferSupplier, Provider2<PlaylistController> clockSupplier, Provider2<CastPlaybackController> trackSupplier, Provider2<PlaybackController2> sessionSupplier, Provider2<PlaybackController2> adapterSupplier) {
    return new PlaybackFactory(playerSupplier, loaderSupplier, bufferSupplier, clockSupplier, trackSupplier, sessionSupplier, adapterSupplier);
  }
  
  /**
   * Builds directly, without providers. The arguments map one to one, in order, onto the
   * PlaylistSourceManager constructor.
   */
  public static PlaylistSourceManager create(PlaybackStateHolder playerState, MutableSourceList loader, SourceRegistry buffer, PlaylistController clock, CastPlaybackController track, PlaybackController2 session, PlaybackController2 adapter) {
    return new PlaylistSourceManager(playerState, loader, buffer, clock, track, session, adapter);
  }
}
