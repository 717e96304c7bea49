package com.bitmovin.player.quality;

import com.bitmovin.android.exoplayer2.Timeline;
import com.bitmovin.android.exoplayer2.source.i1_2;
import com.bitmovin.player.source.CombinedPeriodId;

public interface TimelineCallback {

    /**
     * Called with a period id, its track groups and a Timeline.
     */
    void onTrackUpdated(CombinedPeriodId periodId, i1_2 trackGroupArray, Timeline timeline);
}
