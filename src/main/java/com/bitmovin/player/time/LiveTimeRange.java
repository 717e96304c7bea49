/*
 * A disposable source of live-window figures: window duration, maximum time shift and live
 * latency, all as doubles.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.core.Disposable;

public interface LiveTimeRange extends Disposable {
    double getWindowDuration();

    double getMaxTimeShift();

    double getLiveLatency();
}
