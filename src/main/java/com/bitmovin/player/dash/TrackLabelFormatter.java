package com.bitmovin.player.dash;

import com.bitmovin.android.exoplayer2.source.dash.manifest.b_2;

import java.util.List;

/**
 * Builds one label string from the given list of adaptation sets.
 */
public interface TrackLabelFormatter {
    String formatTrackLabel(List<b_2> adaptSets);
}
