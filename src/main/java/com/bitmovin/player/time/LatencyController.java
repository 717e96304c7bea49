/*
 * Disposable contract for live latency control. It reports duration, latency, live-edge time, time
 * shift and maximum time shift, and it gets and sets a target latency and the catch-up and
 * fallback LowLatencySynchronizationConfig values. It receives its PlaybackController2 through
 * setPlaybackService.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;
import com.bitmovin.player.core.Disposable;
import com.bitmovin.player.core.PlaybackController2;

public interface LatencyController extends Disposable {
    LowLatencySynchronizationConfig getCatchupConfig();

    double getDuration();

    LowLatencySynchronizationConfig getFallbackConfig();

    double getLatency();

    double getLiveEdgeTime();

    double getMaxTimeShift();

    double getTargetLatency();

    double getTimeShift();

    void setCatchupConfig(LowLatencySynchronizationConfig lowLatencySynchronizationConfig);

    void setFallbackConfig(LowLatencySynchronizationConfig lowLatencySynchronizationConfig);

    void setPlaybackService(PlaybackController2 playbackController2);

    void setTargetLatency(double d);
}
