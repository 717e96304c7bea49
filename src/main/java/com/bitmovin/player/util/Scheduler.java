/*
 * Extends PlaybackController with adding timed values and clearing all of them.
 */
package com.bitmovin.player.util;

public interface Scheduler<T> extends PlaybackController<T> {
    void clear();

    void schedule(T event, long time, long duration);

    public static final class Defaults {
        public static void schedule(Scheduler scheduler, Object event, long time, long duration, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: schedule");
            }
            // Bit 4 of mask marks the duration as omitted, which schedules with a duration of 0; a
            // non-null marker is rejected.
            scheduler.schedule(event, time, (mask & 4) != 0 ? 0L : duration);
        }
    }
}
