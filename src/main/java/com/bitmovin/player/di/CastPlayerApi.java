/*
 * Declares a player API variant whose nested factory creates it from an Android context, player
 * config and license key.
 */
package com.bitmovin.player.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.LicenseKey;

public interface CastPlayerApi extends PlayerApi {
  interface CastPlayerFactory {
    CastPlayerApi create(Context context, PlayerConfig playerConfig, LicenseKey licenseKey);
  }
}
