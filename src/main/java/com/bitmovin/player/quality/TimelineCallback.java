/*
 * Callback that receives the track groups of one period, given by its CombinedPeriodId, together
 * with the Timeline they belong to.
 */
package com.bitmovin.player.quality;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.bitmovin.player.source.CombinedPeriodId;

public interface TimelineCallback {

    void onTrackUpdated(CombinedPeriodId periodId, TrackGroupArray trackGroupArray, Timeline timeline);
}
