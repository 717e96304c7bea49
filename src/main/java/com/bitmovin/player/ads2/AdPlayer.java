/*
 * Declares a Disposable ad player with timing and state queries, play, pause, volume and mute
 * controls, and ad scheduling and skipping.
 */
package com.bitmovin.player.ads2;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.core.Disposable;

public interface AdPlayer extends Disposable {
    double getCurrentTime();

    double getDuration();

    boolean isAd();

    boolean isPaused();

    boolean isPlaying();

    void mute();

    void pause();

    void play();

    void scheduleAd(AdItem adItem);

    void setVolume(int level);

    void skipAd();

    void unmute();
}
