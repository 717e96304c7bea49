/*
 * Dagger factory whose get() returns PlayerModule.getPlaybackConfig(), typed AdVolumeSynchronizer.
 * No null check is applied, so a null from the module reaches the caller unchanged.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.AdVolumeSynchronizer;
import dagger.internal.Factory;

public final class PlaybackConfigProvider implements Factory<AdVolumeSynchronizer> {
  private final PlayerModule playerModule;
  
  public PlaybackConfigProvider(PlayerModule playerModule) {
    this.playerModule = playerModule;
  }
  
  @Override
  public AdVolumeSynchronizer get() {
    return provide(this.playerModule);
  }
  
  public static PlaybackConfigProvider create(PlayerModule playerModule) {
    return new PlaybackConfigProvider(playerModule);
  }
  
  /**
   * Static entry point; get() delegates here so both paths give the same result.
   */
  public static AdVolumeSynchronizer provide(PlayerModule playerModule) {
    return playerModule.getPlaybackConfig();
  }
}
