/*
 * Exposes accessors for an AdPlayer and an AdVolumeSynchronizer; both return null on every call.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.AdPlayer;
import com.bitmovin.player.ads2.AdVolumeSynchronizer;

public final class PlayerModule {
  public final AdPlayer getPlayerConfig() {
    return null;
  }
  
  public final AdVolumeSynchronizer getPlaybackConfig() {
    return null;
  }
}
