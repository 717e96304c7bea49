/*
 * Builds an ExoPlayer Subtitle from parallel cue and time arrays. The constructor first turns the
 * arrays into SubripCue objects sorted by start, where each non-null cue runs from its own time to
 * the next entry's time. It then groups these cues by start time, carrying still-visible cues
 * forward into later groups, and collects every start and end time into a sorted event time array.
 * getCues turns a query time into an event time index, takes that time's group and drops the cues
 * that have already ended.
 */
package com.bitmovin.player.subtitle;

import android.util.LongSparseArray;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public class SubripSubtitle implements Subtitle {
    /**
     * Maps each distinct start time to the cues visible from that moment, including earlier cues
     * carried over because they have not yet ended.
     */
    private final LongSparseArray<List<SubripCue>> cueGroups;
    /**
     * Holds two entries per cue, its start and its end, sorted ascending, with duplicates kept.
     */
    private final long[] eventTimes;

    private static LongSparseArray<List<SubripCue>> buildCueGroups(List<SubripCue> cues) {
        LongSparseArray<List<SubripCue>> cueGroups = new LongSparseArray<>();
        for (int i = 0; i < cues.size(); i++) {
            SubripCue cue = cues.get(i);
            long startTime = cue.getStartTime();
            addCue(cueGroups, startTime, cue);
            // Only the group of the immediately preceding start time is checked, but carried-over
            // cues are stored in that group too. A long cue therefore moves forward one group at a
            // time: with A 0-10, B 2-5 and C 4-8, group 2 becomes [B, A] and group 4 becomes [C,
            // B, A].
            if (i != 0 && cues.get(i - 1).getStartTime() != startTime) {
                // Cues of the previous start time that are still showing also belong to this start time
                for (SubripCue potentialOverlappingCue : cueGroups.get(cues.get(i - 1).getStartTime())) {
                    if (potentialOverlappingCue.getEndTime() > startTime) {
                        addCue(cueGroups, startTime, potentialOverlappingCue);
                    }
                }
            }
        }
        return cueGroups;
    }

    private static long[] buildEventTimes(List<SubripCue> cues) {
        long[] eventTimes = new long[(cues.size() * 2)];
        int counter = 0;
        for (int i = 0; i < cues.size(); i++) {
            SubripCue cue = cues.get(i);
            // counter advances by two per cue, so slot 2i receives the start and slot 2i+1 the
            // end.
            int x = counter + 1;
            eventTimes[counter] = cue.getStartTime();
            counter = x + 1;
            eventTimes[x] = cue.getEndTime();
        }
        // Sorting interleaves starts and ends, so cues 0-10 and 2-5 give [0, 2, 5, 10].
        Arrays.sort(eventTimes);
        return eventTimes;
    }

    public int getEventTimeCount() {
        return eventTimes.length;
    }

    private static List<SubripCue> createCues(Cue[] cues, long[] cueTimes) {
        List<SubripCue> subripCues = new ArrayList<>();
        // With no cues, both structures built from this list are empty, and getCues then finds
        // nothing.
        if (cues.length == 0) {
            return subripCues;
        }
        // Only the first entry must be non-null. Later nulls are skipped and act as gaps that end
        // the previous cue.
        if (cues[0] == null) {
            throw new IllegalArgumentException("A cue list is not allowed to start with a null entry");
        } else if (cues.length == cueTimes.length) {
            // Each cue ends at the next entry's time. For example, times [0, 3, 7] with cues [A,
            // null, B] give A from 0 to 3, no cue from 3 to 7, and B from 7 onward.
            for (int i = 0; i < cues.length - 1; i++) {
                Cue cue = cues[i];
                if (cue != null) {
                    subripCues.add(new SubripCue(cue, cueTimes[i], cueTimes[i + 1]));
                }
            }
            Cue finalCue = cues[cues.length - 1];
            if (finalCue != null) {
                // The last cue has no following time, so its end is Long.MAX_VALUE and it stays
                // visible indefinitely.
                subripCues.add(new SubripCue(finalCue, cueTimes[cues.length - 1], Long.MAX_VALUE));
            }
            // buildCueGroups depends on this start-time order, because it compares each cue with
            // the one just before it.
            Collections.sort(subripCues);
            return subripCues;
        } else {
            throw new IllegalArgumentException("The cue list and the cueTimes list must have the same length");
        }
    }

    /**
     * Appends to the list for the given time, creating that list on first use; duplicates are not
     * filtered.
     */
    private static void addCue(LongSparseArray<List<SubripCue>> cues, long time, SubripCue cue) {
        List<SubripCue> timeCues = cues.get(time);
        if (timeCues == null) {
            timeCues = new ArrayList<>();
        }
        timeCues.add(cue);
        cues.put(time, timeCues);
    }

    public long getEventTime(int timeIndex) {
        a_2.a(timeIndex >= 0);
        a_2.a(timeIndex < eventTimes.length);
        return eventTimes[timeIndex];
    }

    public List<Cue> getCues(long time) {
        int index = y0_2.i(eventTimes, time, true, false);
        // -1 from the lookup means there is no usable event time, so no cues are returned.
        if (index == -1) {
            return Collections.emptyList();
        }
        // The event time found may be an end time, which has no group unless it also equals some
        // start time; in that case the result is empty.
        List<SubripCue> cuesAtTime = cueGroups.get(eventTimes[index]);
        if (cuesAtTime == null || cuesAtTime.isEmpty()) {
            return Collections.emptyList();
        }
        List<Cue> cues = new ArrayList<>();
        for (SubripCue cue : cuesAtTime) {
            // The end time is exclusive: a cue running from 0 to 10 is dropped at time 10. This
            // check also removes carried-over cues that have already ended.
            if (cue.getEndTime() > time) {
                cues.add(cue.getCue());
            }
        }
        return cues;
    }

    public int getNextEventTimeIndex(long time) {
        int index = y0_2.e(eventTimes, time, false, false);
        // An index at or past the array's end means there is no later event, and that is reported
        // as -1.
        if (index < eventTimes.length) {
            return index;
        }
        return -1;
    }

    public SubripSubtitle(pb.b_2 subtitle) {
        // Delegates, using the parsed result's f as the cue array and g as the time array.
        this(subtitle.f, subtitle.g);
    }

    public SubripSubtitle(Cue[] cues, long[] cueTimes) {
        // createCues must run first, because both builders read the sorted list it returns.
        List<SubripCue> cueList = createCues(cues, cueTimes);
        cueGroups = buildCueGroups(cueList);
        eventTimes = buildEventTimes(cueList);
    }
}
