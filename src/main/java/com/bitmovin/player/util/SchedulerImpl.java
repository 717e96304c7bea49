/*
 * Delivers scheduled values to a handler as a playback position moves. schedule keeps events
 * sorted by start time. advanceTo fires events whose active window the position has just entered,
 * and seekTo fires events that start between the old and new positions on a forward seek. Both
 * methods store the new position in lastTime; reset sets it back to -1, so the next seek fires
 * nothing. The handler runs while the scheduler's lock is held.
 */
package com.bitmovin.player.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SchedulerImpl<T> implements Scheduler<T> {
    private final List<ScheduledEvent<T>> events = new ArrayList<>();
    private kotlin.jvm.functions.Function2<? super Long, ? super T, kotlin.Unit> eventHandler;
    /**
     * -1 means no position has been recorded yet.
     */
    private long lastTime = -1L;
    /**
     * While set, seekTo and advanceTo fire nothing but still update lastTime.
     */
    private boolean disabled;

    @Override
    public void setEventHandler(kotlin.jvm.functions.Function2<? super Long, ? super T, kotlin.Unit> eventHandler) {
        this.eventHandler = eventHandler;
    }

    public kotlin.jvm.functions.Function2<Long, T, kotlin.Unit> getEventHandler() {
        return (kotlin.jvm.functions.Function2<Long, T, kotlin.Unit>)this.eventHandler;
    }

    @Override
    public synchronized void clear() {
        this.events.clear();
    }

    @Override
    public synchronized void disable() {
        this.disabled = true;
    }

    @Override
    public synchronized void enable() {
        this.disabled = false;
    }

    @Override
    public synchronized void reset() {
        this.lastTime = -1L;
    }

    @Override
    public synchronized void schedule(T value, long startTime, long duration) {
        ScheduleUtils.addEvent(this.events, new ScheduledEvent<>(value, startTime, duration));
    }

    @Override
    public synchronized void seekTo(long time) {
        // Fires only on a forward seek from a known position; both ends of the range are
        // inclusive.
        if (!this.disabled && this.lastTime != -1L && this.lastTime <= time) {
            if (this.events.isEmpty()) {
                this.lastTime = time;
                return;
            }

            // The handler receives each event's start time, not the seek target.
            Iterable dueEvents = (Iterable)kotlin.collections.CollectionsKt.toList((Collection)ScheduleUtils.eventsBetween(this.events, this.lastTime, time));
            Iterator dueIterator = dueEvents.iterator();

            while(dueIterator.hasNext()) {
                Object element = dueIterator.next();
                ScheduledEvent event = (ScheduledEvent)element;
                kotlin.jvm.functions.Function2 callback = this.getEventHandler();
                if (callback != null) {
                    callback.invoke(event.getStartTime(), event.getValue());
                }
            }
        }

        this.lastTime = time;
    }

    @Override
    public synchronized void advanceTo(long time) {
        if (!this.disabled) {
            Iterable<ScheduledEvent<T>> allEvents = this.events;
            Collection<ScheduledEvent<T>> newlyActive = new ArrayList<>();
            Iterator<ScheduledEvent<T>> eventIterator = allEvents.iterator();

            while(eventIterator.hasNext()) {
                ScheduledEvent<T> event = eventIterator.next();
                // Each event fires once, when the position enters its window. With start 1000,
                // duration 500 and lastTime 900, advanceTo(1100) fires it and a later
                // advanceTo(1200) does not. A window skipped over entirely between two calls never
                // fires here.
                if (ScheduleUtils.isActiveAt(event, time) && !ScheduleUtils.isActiveAt(event, this.lastTime)) {
                    newlyActive.add(event);
                }
            }

            Iterable activeEvents = (Iterable)kotlin.collections.CollectionsKt.toList((Collection)newlyActive);
            Iterator activeIterator = activeEvents.iterator();

            while(activeIterator.hasNext()) {
                Object element = activeIterator.next();
                ScheduledEvent event = (ScheduledEvent)element;
                kotlin.jvm.functions.Function2 callback = this.getEventHandler();
                if (callback != null) {
                    callback.invoke(event.getStartTime(), event.getValue());
                }
            }
        }

        this.lastTime = time;
    }
}
