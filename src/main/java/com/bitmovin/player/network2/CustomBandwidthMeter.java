/*
 * Extends the bandwidth meter with two hooks: one forces the current bitrate estimate and one
 * feeds a raw byte sample. Both lock the meter instance, so they don't interleave with each other.
 */
package com.bitmovin.player.network2;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class CustomBandwidthMeter extends DefaultBandwidthMeter {
    public synchronized void setBitrateEstimate(long bitrateEstimate) {
        this.bitrateEstimate = bitrateEstimate;
    }

    public synchronized void addSample(int bytes) {
        this.slidingPercentile.j(bytes);
    }

    @Override
    public long getTimeToFirstByteEstimateUs() {
        return com.google.android.exoplayer2.upstream.d_2.a(this);
    }
}
