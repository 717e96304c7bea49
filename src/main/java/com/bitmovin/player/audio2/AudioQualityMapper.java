/*
 * Declares one conversion: from an ExoPlayer track group and the selector's mapped track info to
 * the list of audio qualities it offers.
 */
package com.bitmovin.player.audio2;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import java.util.List;

public interface AudioQualityMapper {
    List<AudioQuality> mapAudioQualities(TrackGroup trackGroup, MappingTrackSelector.MappedTrackInfo mappedTrackInfo);
}
