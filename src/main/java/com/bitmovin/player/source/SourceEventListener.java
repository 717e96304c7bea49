package com.bitmovin.player.source;

import com.bitmovin.android.exoplayer2.source.c0_2;
import com.bitmovin.android.exoplayer2.source.z_2;
import com.bitmovin.android.exoplayer2.trackselection.t_2;
import com.bitmovin.android.exoplayer2.x1_2;
import com.bitmovin.android.exoplayer2.z3_2;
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
