package com.bitmovin.player.offlinedownload;

import com.google.android.exoplayer2.offline.h0_2;

public final class TrackStateKeyFactory {
    public static final TrackStateKey createStateKey(h0_2 trackKey) {
        return buildStateKey(trackKey);
    }

    /**
     * Copies only the period, group and track indices from the given key.
     */
    private static final TrackStateKey buildStateKey(h0_2 trackKey) {
        return new TrackStateKey(trackKey.periodIndex, trackKey.groupIndex, trackKey.trackIndex);
    }
}
