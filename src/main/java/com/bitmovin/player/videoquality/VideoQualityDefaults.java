/*
 * Exposes PlaybackQualityData.AUTO_QUALITY as the default video quality through a static getter,
 * fixed when the class is initialised.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

public final class VideoQualityDefaults {
    private static final VideoQuality defaultQuality = PlaybackQualityData.AUTO_QUALITY;

    public static final VideoQuality getDefaultQuality() {
        return defaultQuality;
    }
}
