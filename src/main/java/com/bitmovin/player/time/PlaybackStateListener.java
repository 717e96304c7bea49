package com.bitmovin.player.time;

import com.bitmovin.player.core.SourceBase2;

public interface PlaybackStateListener {
    /**
     * Called with the source whose position changed.
     */
    void onPositionChanged(SourceBase2 sourceBase2, double d, boolean z);
}
