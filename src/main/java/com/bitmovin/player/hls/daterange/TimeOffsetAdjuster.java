/*
 * Picks the time offset for date ranges. If a player position offset is known, the result is that
 * offset minus the HLS start offset; otherwise the given offset is returned unchanged.
 */
package com.bitmovin.player.hls.daterange;

public final class TimeOffsetAdjuster {
    public static final Double adjustOffset(Double offset, double hlsStartTimeOffset, Double playerPositionOffsetSeconds) {
        return computeAdjustedOffset(offset, hlsStartTimeOffset, playerPositionOffsetSeconds);
    }

    private static final Double computeAdjustedOffset(Double result, double offset, Double playerPositionOffsetSeconds) {
        // Here result is the caller's offset and offset is the HLS start time offset. For example,
        // player 12.5 and start 2.0 give 10.5, while a null player value returns result.
        return playerPositionOffsetSeconds != null ? Double.valueOf(playerPositionOffsetSeconds.doubleValue() - offset) : result;
    }
}
