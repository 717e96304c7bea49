/*
 * Receives media source lifecycle callbacks, covering periods, preparation, release, stream keys,
 * timeline changes and track selections. It can be reset and disposed. Periods and track
 * selections are identified by an Object uid.
 */
package com.bitmovin.player.source;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.bitmovin.player.core.Disposable;

import java.util.List;

public interface SourceEventListener extends Disposable {
    void onPeriodCreated(Object uid, MediaPeriod period);

    void onSourcePrepared(MediaSource source);

    void onSourceReleased(MediaSource source);

    void onStreamKeysChanged(List<Format> list);

    void onTimelineChanged(MediaSource source, Timeline timeline);

    void onTracksSelected(Object uid, ExoTrackSelection[] trackSelections);

    void reset();
}
