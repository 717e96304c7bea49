/*
 * Remembers the last c0_2.b_2 recorded for each renderer index in a map held by this instance.
 */
package com.bitmovin.player.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;

public final class RendererPeriodIdTracker implements v3_2 {
    private final HashMap<Integer, c0_2.b_2> periodIds = new HashMap<>();

    @Override
    public void updateReadingPeriodIdForRenderer(int rendererIndex, c0_2.b_2 period) {
        // A later update for the same index overwrites the earlier entry.
        this.periodIds.put(Integer.valueOf(rendererIndex), period);
    }

    @Override
    public c0_2.b_2 getReadingPeriodIdForRenderer(int rendererIndex) {
        // Returns null for an index that was never recorded.
        return this.periodIds.get(Integer.valueOf(rendererIndex));
    }
}
