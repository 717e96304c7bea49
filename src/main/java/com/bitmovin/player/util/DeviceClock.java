/*
 * Implements Clock with the device's millisecond clocks.
 */
package com.bitmovin.player.util;

import android.os.SystemClock;

public final class DeviceClock implements Clock {
    @Override
    public long getCurrentTime() {
        // Wall-clock time, which can jump when the system clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public long getElapsedRealtime() {
        // Time since boot, including deep sleep; it only moves forward.
        return SystemClock.elapsedRealtime();
    }
}
