/*
 * Declares a player API variant; its nested factory builds one from an Android context, player
 * config and license key.
 */
package com.bitmovin.player.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.LicenseKey;

public interface AnalyticsPlayerApi extends PlayerApi {
  interface AnalyticsPlayerFactory {
    AnalyticsPlayerApi create(Context context, PlayerConfig playerConfig, LicenseKey licenseKey);
  }
}
