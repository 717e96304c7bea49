/*
 * Caps a latency value at TimeUnits.toSecondsDouble(25L) and leaves smaller values unchanged.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.util.TimeUnits;

public final class LatencyUtils {
    public static final double clampLatency(double d) {
        return clampToMaxLatency(d);
    }

    private static final double clampToMaxLatency(double d) {
        return kotlin.ranges.RangesKt.coerceAtMost(d, TimeUnits.toSecondsDouble(25L));
    }
}
