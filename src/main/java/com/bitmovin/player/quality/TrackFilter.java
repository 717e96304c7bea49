package com.bitmovin.player.quality;

import com.bitmovin.android.exoplayer2.Format;
import com.bitmovin.android.exoplayer2.source.g1_2;

/**
 * Implementations judge one Format, given its track group and mapped track info.
 */
public interface TrackFilter {
    boolean accept(Format format, com.bitmovin.android.exoplayer2.trackselection.v_2.a_2 mappedTrackInfo, g1_2 trackGroup, int i);
}
