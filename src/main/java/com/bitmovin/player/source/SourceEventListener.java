package com.bitmovin.player.source;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.x1_2;
import com.google.android.exoplayer2.Timeline;
import com.bitmovin.player.core.Disposable;

import java.util.List;

/**
 * reset() is declared separately from the inherited Disposable contract, so resetting and
 * disposing are distinct calls.
 */
public interface SourceEventListener extends Disposable {
    void onPeriodCreated(Object uid, z_2 period);

    void onSourcePrepared(c0_2 source);

    void onSourceReleased(c0_2 source);

    void onStreamKeysChanged(List<x1_2> list);

    void onTimelineChanged(c0_2 source, z3_2 timeline);

    void onTracksSelected(Object uid, t_2[] trackSelections);

    void reset();
}
