/*
 * Declares a player API variant whose nested factory creates it from context, player config and
 * license key.
 */
package com.bitmovin.player.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.LicenseKey;

public interface ExoPlayerApi extends PlayerApi {
  interface ExoPlayerFactory {
    ExoPlayerApi create(Context context, PlayerConfig playerConfig, LicenseKey licenseKey);
  }
}
