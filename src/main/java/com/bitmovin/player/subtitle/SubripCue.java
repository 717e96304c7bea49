/*
 * Pairs an ExoPlayer Cue with a start and an end time and orders instances by start time alone, so
 * a list of them can be sorted chronologically.
 */
package com.bitmovin.player.subtitle;

import com.google.android.exoplayer2.text.Cue;

public class SubripCue implements Comparable<SubripCue> {
    private final Cue cue;
    private final long endTime;
    private final long startTime;

    public SubripCue(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Cue getCue() {
        return this.cue;
    }

    /**
     * Cues with equal start times compare as 0 whatever their end times are, and Long.compare
     * avoids the overflow that subtracting two longs could hit.
     */
    public int compareTo(SubripCue other) {
        return Long.compare(this.startTime, other.startTime);
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }
}
