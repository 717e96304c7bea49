/*
 * Dagger factory whose get() returns PlayerModule.getPlayerConfig(), typed AdPlayer, with no null
 * check on the result.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.AdPlayer;
import dagger.internal.Factory;

public final class PlayerConfigProvider implements Factory<AdPlayer> {
  private final PlayerModule playerModule;
  
  public PlayerConfigProvider(PlayerModule playerModule) {
    this.playerModule = playerModule;
  }
  
  @Override
  public AdPlayer get() {
    return provide(this.playerModule);
  }
  
  public static PlayerConfigProvider create(PlayerModule playerModule) {
    return new PlayerConfigProvider(playerModule);
  }
  
  /**
   * get() delegates here, so both routes share one behaviour.
   */
  public static AdPlayer provide(PlayerModule playerModule) {
    return playerModule.getPlayerConfig();
  }
}
