/*
 * Controls ad break playback: play a scheduled break, pause, resume, skip, release.
 */
package com.bitmovin.player.ads2;

public interface AdPlayback {
    void playScheduledItem(AdBreakController adBreakController);

    boolean isAd();

    void pause();

    void play();

    void release();

    void skip();
}
