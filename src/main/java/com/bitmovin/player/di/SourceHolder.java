/*
 * Holds a PlaybackSource; its nested factory creates a holder from a string and a
 * PlayerEventForwarder.
 */
package com.bitmovin.player.di;

import com.bitmovin.player.core.PlaybackSource;
import com.bitmovin.player.events.PlayerEventForwarder;

public interface SourceHolder {
  PlaybackSource getSourceProvider();
  
  public static interface SourceFactory {
    SourceHolder create(String param1String, PlayerEventForwarder param1PlayerEventForwarder);
  }
}
