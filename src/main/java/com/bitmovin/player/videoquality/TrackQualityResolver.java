package com.bitmovin.player.videoquality;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import java.util.List;

/**
 * Implementations turn one TrackGroup, read together with its MappedTrackInfo, into that group's
 * qualities.
 */
public interface TrackQualityResolver {
    /**
     * Resolves a track to a list of VideoQuality objects,
     * representing each track quality.
     *
     * @param trackGroup the track to resolve into qualities
     * @return a list of VideoQuality objects
     */
    List<VideoQuality> resolveQualities(TrackGroup trackGroup, MappingTrackSelector.MappedTrackInfo trackInfo);
}
