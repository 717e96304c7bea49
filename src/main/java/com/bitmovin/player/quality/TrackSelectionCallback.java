package com.bitmovin.player.quality;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.bitmovin.player.source.CombinedPeriodId;

/**
 * Receives each selection array paired with the period it belongs to.
 */
public interface TrackSelectionCallback
{
    /** Called when the tracks are selected for a period. */
    void onTracksSelected( ExoTrackSelection[] tracks, CombinedPeriodId periodId );
}
