/*
 * Prepares period data for the source aggregator. One helper widens a period's track groups with
 * subtitle formats. The other maps a raw period uid onto a CombinedPeriodId within the source's
 * window.
 */
package com.bitmovin.player.source

import android.util.Pair
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray

internal fun TrackGroupArray.filterTrackGroups(formats: List<Format>): TrackGroupArray {
    // Despite its name, nothing is removed; the groups are only extended.
    return keepSubtitleTracks(formats)
}

// Appends the given formats as one extra track group
private fun TrackGroupArray.keepSubtitleTracks(formats: List<Format>) =
    if (formats.isEmpty()) {
        // An empty list returns the same instance unchanged.
        this
    } else {
        // Three existing groups plus two formats give four groups, and the last group holds both
        // formats.
        TrackGroupArray(
            *((0 until length).map { get(it) } + TrackGroup(*formats.toTypedArray())).toTypedArray(),
        )
    }

internal fun Timeline.findPeriodState(
    periodUid: Any,
    window: Timeline.Window,
): CombinedPeriodId? {
    val trimmedPeriodUid = findPeriodStateInWindow(periodUid, window)
    return trimmedPeriodUid
}

private fun Timeline.findPeriodStateInWindow(
    periodUid: Any,
    window: Timeline.Window,
): CombinedPeriodId? {
    // With a single-period window, the uid is not compared: the window's only period is always
    // paired with the given uid.
    if (window.firstPeriodIndex == window.lastPeriodIndex) {
        val currentPeriodUid = getUidOfPeriod(window.firstPeriodIndex)
        return CombinedPeriodId.create(
            combinedUid = currentPeriodUid,
            trimmedUid = periodUid,
        )
    }
    for (periodIndex in window.firstPeriodIndex..window.lastPeriodIndex) {
        val currentPeriodUid = getUidOfPeriod(periodIndex)
        // In multi-period windows, only Pair uids whose second element equals periodUid match.
        if (currentPeriodUid is Pair<*, *> && currentPeriodUid.second == periodUid) {
            return CombinedPeriodId.create(
                combinedUid = currentPeriodUid,
                trimmedUid = periodUid,
            )
        }
    }
    // Returns null when no period matches, and updateState then skips its work.
    return null
}
