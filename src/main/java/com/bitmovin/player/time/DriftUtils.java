/*
 * Sets a drift whose magnitude is below 3.0 to zero and returns larger values unchanged: -2.5
 * becomes 0.0, while 3.0 and NaN come back as they are.
 */
package com.bitmovin.player.time;

public final class DriftUtils {
    public static final double clampDrift(double d) {
        return applyDriftThreshold(d);
    }

    private static final double applyDriftThreshold(double d) {
        return Math.abs(d) < 3.0d ? 0.0d : d;
    }
}
