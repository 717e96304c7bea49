/*
 * Callback taking a SourceBase, a double and a boolean when a position changes.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.core.SourceBase;

public interface PlaybackStateListener {
    void onPositionChanged(SourceBase sourceBase, double d, boolean z);
}
