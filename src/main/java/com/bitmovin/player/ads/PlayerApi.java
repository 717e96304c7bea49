/*
 * Declares read access to player timing, time shift, quality, frame statistics and live, ad and
 * pause states, plus commands for playback, seeking, time shifting and ads.
 */
package com.bitmovin.player.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

public interface PlayerApi {
    /**
     * Returns a boxed Double, so callers must handle null rather than compare against a sentinel
     * number.
     */
    Double getDurationOrNull();

    double getCurrentTime();

    float getCurrentVideoFrameRate();

    int getDroppedVideoFrames();

    LowLatencyApi getLowLatency();

    double getMaxTimeShift();

    AudioQuality getPlaybackAudioData();

    float getPlaybackSpeed();

    double getPlaybackTimeOffsetToAbsoluteTime();

    double getPlaybackTimeOffsetToRelativeTime();

    VideoQuality getPlaybackVideoData();

    double getTimeShift();

    boolean isAd();

    boolean isLive();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    void pause();

    void play();

    void scheduleAd(AdItem adItem);

    void seek(double position);

    void skipAd();

    void timeShift(double offset);
}
