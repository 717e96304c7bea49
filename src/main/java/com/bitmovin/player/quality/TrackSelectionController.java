/*
 * Accepts choices of audio quality, audio track, subtitle track and video quality, each given as a
 * string.
 */
package com.bitmovin.player.quality;

public interface TrackSelectionController {
    void setAudioQuality(String str);

    void setAudioTrack(String str);

    void setSubtitleTrack(String str);

    void setVideoQuality(String str);
}
