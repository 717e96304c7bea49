/*
 * Null-tolerant helpers reading stream duration and stream type from a Cast MediaInfo.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.util.UnitConverter;
import com.google.android.gms.cast.MediaInfo;

public final class MediaInfoUtil {

  /**
   * A null MediaInfo also yields null; any other duration goes through
   * UnitConverter.millisToSeconds.
   */
  public static final Double getStreamDurationInSeconds(MediaInfo mediaInfo) {
    // -1 marks an unknown duration
    if (mediaInfo == null || mediaInfo.getStreamDuration() == -1L) {
      return null;
    }
    return UnitConverter.millisToSeconds(mediaInfo.getStreamDuration());
  }

  public static final boolean isLiveStream(MediaInfo mediaInfo) {
    // False for null input; otherwise true only when getStreamType() equals 2.
    return mediaInfo != null && mediaInfo.getStreamType() == 2;
  }
}
