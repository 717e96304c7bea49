/*
 * Contract that converts between a string id and an ExoPlayer TrackGroup, in both directions.
 */
package com.bitmovin.player.audio;

import com.google.android.exoplayer2.source.TrackGroup;

public interface MediaSourceMapper {
    TrackGroup toMediaSource(String uniqueId);

    String toMediaSourceId(TrackGroup trackGroup);
}
