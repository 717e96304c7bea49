/*
 * getClient yields no instance; it returns null on each call.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.ObservableViewGroup;

public final class ConfigHolder {
  public final ObservableViewGroup getClient() {
    return null;
  }
}
