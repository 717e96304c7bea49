/*
 * Adds no members of its own to PlayerApi; its separate factory takes the same context, config and
 * license key but returns a PlayerComponent.
 */
package com.bitmovin.player.di;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.LicenseKey;

public abstract interface PlayerComponent
  extends PlayerApi
{
  public static abstract interface PlayerComponentFactory
  {
    public abstract PlayerComponent create(Context paramContext, PlayerConfig paramPlayerConfig, LicenseKey paramLicenseKey);
  }
}
