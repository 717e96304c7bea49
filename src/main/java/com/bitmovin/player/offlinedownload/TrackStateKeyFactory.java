/*
 * Builds a TrackStateKey from a StreamKey by copying its period, group and stream indexes, with
 * the stream index becoming the track index.
 */
package com.bitmovin.player.offlinedownload;

import com.google.android.exoplayer2.offline.StreamKey;

public final class TrackStateKeyFactory {
    public static final TrackStateKey createStateKey(StreamKey trackKey) {
        return buildStateKey(trackKey);
    }

    private static final TrackStateKey buildStateKey(StreamKey trackKey) {
        return new TrackStateKey(trackKey.periodIndex, trackKey.groupIndex, trackKey.streamIndex);
    }
}
