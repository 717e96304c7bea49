/*
 * Contract that groups audio qualities under their AudioTrack, built from ExoPlayer track groups,
 * a MappedTrackInfo and a string.
 */
package com.bitmovin.player.audio;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import java.util.List;
import java.util.Map;

public interface TrackAudioQualityMapper {
    /**
     * Returns a map keyed by AudioTrack; what the string argument selects is left to
     * implementations.
     */
    Map<AudioTrack, List<AudioQuality>> mapAudioQualities(List<com.google.android.exoplayer2.Tracks.Group> list, com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo trackInfo, String str);
}
