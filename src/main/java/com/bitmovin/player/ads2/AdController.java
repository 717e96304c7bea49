/*
 * Declares adding request listeners, starting an ad break, and releasing.
 */
package com.bitmovin.player.ads2;

public interface AdController {
    void addRequestListener(AdRequestListener listener);

    void startAdBreak(AdBreakController adConfig);

    void release();
}
