/*
 * Combines buffer positions across a list of wrapped media periods and reports a period's primary
 * track type. The maximum buffer start and the minimum buffered position both begin from a
 * caller-given default, skip entries holding their own sentinel value, and return that sentinel
 * when no entry moved the result off the default.
 */
package com.bitmovin.player.source;

import com.google.android.exoplayer2.source.z0_2;

import java.util.List;

public final class BufferPositions {
    public static final long maxBufferStartPositionUs(List mediaPeriodsWrapped, long defaultValue) {
        return computeMaxBufferStart(mediaPeriodsWrapped, defaultValue);
    }

    public static final long minBufferedPositionUs(List mediaPeriodsWrapped, long defaultValue) {
        return computeMinBufferedPosition(mediaPeriodsWrapped, defaultValue);
    }

    // -9223372036854775807L marks an unset time
    private static final long computeMaxBufferStart(List<? extends z0_2> mediaPeriodsWrapped, long defaultValue) {
        long maxBufferStart = defaultValue;
        for (z0_2 mediaPeriodWrapped : mediaPeriodsWrapped) {
            long bufferStart = mediaPeriodWrapped.getBufferStartPositionUs();
            if (bufferStart != -9223372036854775807L) {
                // Rereads the start rather than using bufferStart; with default 0, starts of 500
                // and 800 give 800.
                maxBufferStart = Math.max(maxBufferStart, mediaPeriodWrapped.getBufferStartPositionUs());
            }
        }
        // The comparison also catches an entry exactly equal to the default or all entries below
        // it, so those cases report unset just like an empty list.
        return maxBufferStart == defaultValue ? -9223372036854775807L : maxBufferStart;
    }

    private static final long computeMinBufferedPosition(List<? extends z0_2> mediaPeriodsWrapped, long defaultValue) {
        long minBufferedPosition = defaultValue;
        for (z0_2 mediaPeriodWrapped : mediaPeriodsWrapped) {
            long bufferedPosition = mediaPeriodWrapped.getBufferedPositionUs();
            // Entries at Long.MIN_VALUE are skipped, so they never pull the minimum down.
            if (bufferedPosition != Long.MIN_VALUE) {
                minBufferedPosition = Math.min(minBufferedPosition, mediaPeriodWrapped.getBufferedPositionUs());
            }
        }
        // With a default of 10_000_000, positions 3_000_000 and 1_500_000 give 1_500_000. An empty
        // list, or one with only skipped entries, returns Long.MIN_VALUE.
        return minBufferedPosition == defaultValue ? Long.MIN_VALUE : minBufferedPosition;
    }

    public static final int primaryTrackType(z0_2 mediaPeriod) {
        return resolvePrimaryTrackType(mediaPeriod);
    }

    /**
     * Checks the two concrete types in turn and returns -1 for any other period.
     */
    private static final int resolvePrimaryTrackType(z0_2 mediaPeriod) {
        if (mediaPeriod instanceof com.google.android.exoplayer2.source.chunk.ChunkSampleStream) {
            return ((com.google.android.exoplayer2.source.chunk.ChunkSampleStream) mediaPeriod).getPrimaryTrackType();
        }
        if (!(mediaPeriod instanceof com.google.android.exoplayer2.source.hls.q_2)) {
            return -1;
        }
        return ((com.google.android.exoplayer2.source.hls.q_2) mediaPeriod).getPrimaryTrackType();
    }
}
