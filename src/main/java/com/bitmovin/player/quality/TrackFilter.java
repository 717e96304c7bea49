/*
 * Predicate that accepts or rejects one Format, given the mapped track info, its TrackGroup and an
 * int named i.
 */
package com.bitmovin.player.quality;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackFilter {
    boolean accept(Format format, com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackGroup trackGroup, int i);
}
