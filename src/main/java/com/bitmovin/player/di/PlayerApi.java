/*
 * Exposes a built Player together with a factory that turns a PlaylistConfig into a playlist
 * component. The nested factory creates the API itself from an Android context, player config and
 * license key.
 */
package com.bitmovin.player.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.LicenseKey;

public abstract interface PlayerApi {
  public abstract Player getPlayer();
  
  public abstract PlaylistComponent.PlaylistComponentFactory getPlaylistFactory();
  
  public static abstract interface PlayerApiFactory {
    public abstract PlayerApi create(Context param1Context, PlayerConfig param1PlayerConfig, LicenseKey param1LicenseKey);
  }
}
