/*
 * Immutable value tagged with a start time and a duration. The end time is precomputed as start
 * plus duration, so a start of 1000 with duration 500 ends at 1500.
 */
package com.bitmovin.player.util;

final class ScheduledEvent<T> {

    private final T value;
    private final long startTime;
    private final long duration;
    private final long endTime;

    public ScheduledEvent(T value, long startTime, long duration) {
        this.value = value;
        this.startTime = startTime;
        this.duration = duration;
        this.endTime = startTime + duration;
    }

    public final T getValue() {
        return this.value;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }
}
