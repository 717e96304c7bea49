/*
 * Converts between seconds and milliseconds: the long overloads multiply or divide by 1000, and
 * the double overloads delegate to PlayerUtils.
 */
package com.bitmovin.player.util;

import com.bitmovin.player.support.PlayerUtils;

public final class TimeUnits {

    public static final long toMillis(long value) {
        return value * (long)1000;
    }

    /**
     * Integer division truncates, so 1999 gives 1.
     */
    public static final long toSeconds(long value) {
        return value / (long)1000;
    }

    public static final long toMillis(double value) {
        return PlayerUtils.secondsToMillis(value);
    }

    public static final long toSeconds(double value) {
        return PlayerUtils.secondsToMillis(value);
    }

    public static final double toSecondsDouble(long value) {
        return PlayerUtils.millisToSeconds(value);
    }
}
