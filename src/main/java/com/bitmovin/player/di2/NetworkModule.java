/*
 * Builds a new ObservableViewGroup, passing null, on each getClient call.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.ObservableViewGroup;

public final class NetworkModule {
  public final ObservableViewGroup getClient() {
    return new ObservableViewGroup(null);
  }
}
