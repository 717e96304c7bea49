/*
 * Pairs an AdBreakController with the wall-clock milliseconds from System.currentTimeMillis
 * recorded at construction.
 */
package com.bitmovin.player.ads2;

class QueuedAd {
    private AdBreakController ad;
    private long timestamp;

    QueuedAd(AdBreakController adBreakController) {
        this.ad = adBreakController;
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public AdBreakController getAd() {
        return this.ad;
    }
}
