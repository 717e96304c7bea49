package com.bitmovin.player.dash;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

import java.util.List;

/**
 * Builds one label string from the given list of base urls.
 */
public interface TrackLabelFormatter {
    String formatTrackLabel(List<BaseUrl> adaptSets);
}
