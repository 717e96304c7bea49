/*
 * Helpers over a list of ScheduledEvent kept sorted by start time. addEvent inserts in order using
 * a binary search, and eventsBetween selects events whose start falls in a range. eventsBetween
 * depends on the ascending order that addEvent maintains.
 */
package com.bitmovin.player.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ScheduleUtils {

    /**
     * Active from one past the start through the end, both inclusive: a start of 1000 with
     * duration 500 is active from 1001 to 1500, but not at 1000. A zero-duration event is never
     * active.
     */
    private static final <T> boolean checkActive(ScheduledEvent<T> scheduledEvent, long position) {
        long startWithDelay = scheduledEvent.getStartTime() + (long)1;
        return position <= scheduledEvent.getEndTime() && startWithDelay <= position;
    }

    private static final <T> void insertSorted(List<ScheduledEvent<T>> events, ScheduledEvent<T> element) {
        // The list must already be sorted by start time. If an equal start time exists, the new
        // element goes at the index of the match the search found, ahead of it.
        int idx = kotlin.collections.CollectionsKt.binarySearch(events, element, new Comparator<ScheduledEvent<T>>() {
            @Override
            public final int compare(ScheduledEvent<T> first, ScheduledEvent<T> second) {
                return kotlin.comparisons.ComparisonsKt.compareValues(first.getStartTime(), second.getStartTime());
            }
        }, 0, events.size());
        if (idx >= 0) {
            events.add(idx, element);
        } else {
            // a negative result encodes the insertion point as -(point + 1)
            events.add(-(idx + 1), element);
        }
    }

    public static final <T> boolean isActiveAt(ScheduledEvent<T> event, long position) {
        return checkActive(event, position);
    }

    public static final <T> void addEvent(List<ScheduledEvent<T>> events, ScheduledEvent<T> event) {
        insertSorted(events, event);
    }

    public static final <T> List<ScheduledEvent<T>> eventsBetween(List<ScheduledEvent<T>> events, long lastTime, long currentTime) {
        return findEventsBetween(events, lastTime, currentTime);
    }

    /**
     * Returns events with lastTime <= start <= currentTime. For starts 0, 1000, 2000 and 3000 with
     * the range 1000 to 2500, it returns the events at 1000 and 2000. An empty list, or a lastTime
     * above currentTime, gives an empty result.
     */
    private static final <T> List<ScheduledEvent<T>> findEventsBetween(List<ScheduledEvent<T>> events, long lastTime, long currentTime) {
        // skip the leading events that start before lastTime
        boolean firstEventFound = false;
        List<ScheduledEvent<T>> startEvents = new ArrayList<>();
        Iterator<ScheduledEvent<T>> iterator = events.iterator();
        ScheduledEvent<T> element;
        while (iterator.hasNext()) {
            element = iterator.next();
            if (!firstEventFound) {
                if (element.getStartTime() >= lastTime) {
                    firstEventFound = true;
                    startEvents.add(element);
                }
            } else {
                startEvents.add(element);
            }
        }
        // take events until the first one that starts after currentTime
        List<ScheduledEvent<T>> result = new ArrayList<>();
        iterator = startEvents.iterator();
        while (iterator.hasNext()) {
            element = iterator.next();
            if (element.getStartTime() > currentTime) {
                break;
            }
            result.add(element);
        }
        return result;
    }
}
