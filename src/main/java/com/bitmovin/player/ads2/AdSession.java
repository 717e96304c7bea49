/*
 * Declares starting an ad break from an AdBreakController and releasing.
 */
package com.bitmovin.player.ads2;

public interface AdSession {
    void startAdBreak(AdBreakController adBreakConfig);

    void release();
}
