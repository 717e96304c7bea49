/*
 * Callback for a new playback position, carrying an isLive flag.
 */
package com.bitmovin.player.core;

public interface PositionListener {
    void onPositionChanged(double position, boolean isLive);
}
