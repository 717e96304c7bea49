package com.bitmovin.player.dash;

import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;

import java.util.List;

/**
 * Builds one label string from the given list of adaptation sets.
 */
public interface TrackLabelFormatter {
    String formatTrackLabel(List<b_2> adaptSets);
}
