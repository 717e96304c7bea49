package com.bitmovin.player.engine

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.bitmovin.player.util.toUs

/**
 * Allocates a fresh Window on each call, so the caller owns the returned object.
 */
private fun Timeline.fetchWindow(index: Int): Timeline.Window {
    val window = Timeline.Window()
    getWindow(index, window)
    return window
}

internal fun Timeline.getWindowOrNull(index: Int): Timeline.Window? {
    // Out-of-range indices, including negative ones, give null rather than reaching getWindow.
    return if (index < 0 || index >= windowCount) null else fetchWindow(index)
}

private fun Timeline.findWindowBySource(source: String): Pair<Int, Timeline.Window>? {
    // One Window is reused across iterations; on a match it holds the data for index i.
    val window = Timeline.Window()
    for (i in 0 until windowCount) {
        getWindow(i, window)
        if (window.mediaItem.getSourceId() == source) {
            return i to window
        }
    }
    return null
}

/**
 * Returns the `Timeline.Window` linked to the source with the specified ID, or `null` otherwise.
 */
internal fun Timeline.getWindowBySource(source: String): Timeline.Window? {
    return findWindowBySource(source)?.second
}

/**
 * Returns the index of the Timeline.Window linked to the source with the specified ID, or `null` otherwise.
 */
internal fun Timeline.getWindowIndexBySource(source: String): Int? {
    return findWindowBySource(source)?.first
}

internal fun Timeline.requireWindowBySource(sourceId: String): Timeline.Window {
    return getWindowBySource(sourceId)
        ?: throw NoSuchElementException("No ExoPlayer window found for source with ID $sourceId")
}

internal fun Timeline.getDashManifest(sourceId: String): DashManifest? {
    return getWindowBySource(sourceId)?.manifest as? DashManifest
}

internal fun Timeline.getHlsManifest(sourceId: String): HlsManifest? {
    // Unlike getDashManifest, this throws NoSuchElementException when no window matches the
    // source.
    return requireWindowBySource(sourceId).manifest as? HlsManifest
}

internal fun Timeline.getSourceIdForMediaPeriod(mediaPeriodId: MediaPeriodId): String? {
    val period = getPeriodByUid(mediaPeriodId.periodUid, Timeline.Period())
    val windowIndex = period.windowIndex
    return getWindowOrNull(windowIndex)?.mediaItem?.getSourceId()
}

/**
 * Returns the index, counted from the first period of the source's window, of the period containing the given
 * position, or `null` if the window is a placeholder or no period contains the position.
 */
internal fun Timeline.findPeriodIndexAtPosition(
    position: Double,
    sourceId: String
): Int? {
    val window = requireWindowBySource(sourceId)

    return if (window.isPlaceholder) {
        null
    } else {
        val windowStartTime = if (window.windowStartTimeMs != C.TIME_UNSET) window.windowStartTimeMs * 1000L else 0L

        val tempPeriod = Timeline.Period()
        // indexOfFirst yields the offset within the window's periods, not the timeline-wide index:
        // with periods 3..5, a hit on period 4 returns 1.
        val periodIndex = (window.firstPeriodIndex..window.lastPeriodIndex).indexOfFirst {
            val period = getPeriod(it, tempPeriod)
            period.containsPosition(position.toUs() - windowStartTime)
        }

        if (periodIndex < 0) {
            null // No period found at the requested position, return null
        } else {
            periodIndex
        }
    }
}

private fun Timeline.Period.containsPosition(positionUs: Long): Boolean {
    // Both bounds are inclusive, so a position exactly on a boundary matches the earlier period
    // first. An unset duration leaves the period open-ended.
    return positionInWindowUs <= positionUs && (durationUs == C.TIME_UNSET || positionInWindowUs + durationUs >= positionUs)
}
