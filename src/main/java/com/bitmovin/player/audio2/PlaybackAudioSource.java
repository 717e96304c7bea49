/*
 * Contract for a disposable object that reports the audio quality being played, plus a shared
 * "auto" quality with bitrate 0 and no codec.
 */
package com.bitmovin.player.audio2;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.Disposable;

public interface PlaybackAudioSource extends Disposable {

    AudioQuality AUTO = new AudioQuality("auto", "auto", 0, null);

    AudioQuality getPlaybackAudioData();
}
