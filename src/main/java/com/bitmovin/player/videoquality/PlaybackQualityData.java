/*
 * Reports the current playback VideoQuality; AUTO_QUALITY is one shared instance built from "auto"
 * strings, a null and -1 values.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.Disposable;

public interface PlaybackQualityData extends Disposable {
    VideoQuality AUTO_QUALITY = new VideoQuality("auto", "auto", -1, null, -1.0F, -1, -1);

    VideoQuality getPlaybackVideoData();
}
