/*
 * Extension helpers that derive offsets between window, session and playback time from a
 * WindowInformation and build modified copies of it. Millisecond offsets are measured from the
 * window start or, through sessionOffset, from the session start. The SourceType overloads choose
 * session-based offsets for HLS and window- or session-start offsets otherwise. Copies go through
 * copyWindowInformation, which keeps the live or VOD kind and the extra live fields, and the
 * toPlaybackTime overloads hand conversions to LiveTimeUtils and LiveOffsetUtils.
 */
@file:JvmName("WindowInformationKt")

package com.bitmovin.player.time

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.util.toSecondsDouble

/**
 * Distance from the session start to the window start; with windowStartTime 10000 and
 * sessionStartTime 4000 it is 6000.
 */
internal val WindowInformation.sessionOffset get() = windowStartTime - sessionStartTime

internal val WindowInformation.isLiveWindow get() = this is LiveWindowInformation

internal val WindowInformation.isVodWindow get() = this is VodWindowInformation

internal fun WindowInformation.offsetWindowStart(offsetMs: Long): Long {
    return windowStartTime + offsetMs
}

/**
 * Turns a position in the window into one relative to the session start; with the values above, an
 * offset of 500 gives 6500.
 */
internal fun WindowInformation.offsetSessionStart(offsetMs: Long): Long {
    return sessionOffset + offsetMs
}

/**
 * Uses the same computation as offsetSessionStart.
 */
internal fun WindowInformation.offsetLocalSessionStart(offsetMs: Long): Long {
    return offsetSessionStart(offsetMs)
}

internal fun WindowInformation.offsetWindowStart(offsetMs: Long, sourceType: SourceType): Long {
    // HLS positions are made relative to the session start; other source types add the offset to
    // the absolute window start.
    return if (sourceType == SourceType.Hls) {
        offsetSessionStart(offsetMs)
    } else {
        offsetWindowStart(offsetMs)
    }
}

private fun WindowInformation.offsetSessionStartSeconds(offsetSeconds: Double): Double {
    return sessionStartTime.toSecondsDouble() + offsetSeconds
}

internal fun WindowInformation.offsetSessionStartSeconds(offsetSeconds: Double, sourceType: SourceType): Double {
    // HLS offsets are returned unchanged; other source types add the session start, converted with
    // toSecondsDouble.
    return if (sourceType == SourceType.Hls) {
        offsetSeconds
    } else {
        offsetSessionStartSeconds(offsetSeconds)
    }
}

internal fun WindowInformation.copyWithNewSessionStartTimes(sessionStartTime: Long, localSessionStartTime: Long) =
    copyWindowInformation(
        sessionStartTime = sessionStartTime,
        localSessionStartTime = localSessionStartTime,
        windowStartTime = if (areStartTimesSynthesized) {
            // Synthesized start times: shift the window start by the difference between
            // the new session start time and the current local session start time
            windowStartTime + sessionStartTime - this.localSessionStartTime
        } else {
            windowStartTime
        },
    )

internal fun WindowInformation.copyWindowInformation(
    windowStartTime: Long = this.windowStartTime,
    sessionStartTime: Long = this.sessionStartTime,
    localSessionStartTime: Long = this.localSessionStartTime,
    areStartTimesSynthesized: Boolean = this.areStartTimesSynthesized,
    duration: Long = this.duration,
    elapsedRealTimeEpochOffset: Long? = this.elapsedRealTimeEpochOffset,
): WindowInformation {
    // Each parameter defaults to the current value, so callers name only what changes. Live
    // windows also carry over suggestedLiveEdgeInWindow and startPositionInWindow, and any window
    // that is not live is rebuilt as VodWindowInformation.
    return when (this) {
        is LiveWindowInformation -> copyLiveWindow(
            windowStartTime = windowStartTime,
            sessionStartTime = sessionStartTime,
            localSessionStartTime = localSessionStartTime,
            areStartTimesSynthesized = areStartTimesSynthesized,
            duration = duration,
            elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset,
            suggestedLiveEdgeInWindow = suggestedLiveEdgeInWindow,
            startPositionInWindow = startPositionInWindow,
        )
        else -> (this as VodWindowInformation).copyVodWindow(
            windowStartTime = windowStartTime,
            sessionStartTime = sessionStartTime,
            localSessionStartTime = localSessionStartTime,
            areStartTimesSynthesized = areStartTimesSynthesized,
            duration = duration,
            elapsedRealTimeEpochOffset = elapsedRealTimeEpochOffset,
        )
    }
}

internal fun VodWindowInformation.copyVodWindow(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    areStartTimesSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
): VodWindowInformation =
    VodWindowInformation(
        windowStartTime,
        sessionStartTime,
        localSessionStartTime,
        areStartTimesSynthesized,
        duration,
        elapsedRealTimeEpochOffset,
    )

internal fun LiveWindowInformation.copyLiveWindow(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    areStartTimesSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
    suggestedLiveEdgeInWindow: Long,
    startPositionInWindow: Long,
): LiveWindowInformation =
    LiveWindowInformation(
        windowStartTime,
        sessionStartTime,
        localSessionStartTime,
        areStartTimesSynthesized,
        duration,
        elapsedRealTimeEpochOffset,
        suggestedLiveEdgeInWindow,
        startPositionInWindow,
    )

/**
 * A position in the window (milliseconds) as playback time (seconds), by the source type's start.
 */
internal fun WindowInformation.toPlaybackTime(time: Long, sourceType: SourceType): Double =
    LiveTimeUtils.getStartTimeSeconds(this, time, sourceType)

/**
 * A time in the session (seconds) as playback time (seconds), by the source type's start.
 */
internal fun WindowInformation.toPlaybackTime(time: Double, sourceType: SourceType): Double =
    LiveOffsetUtils.getLiveOffset(this, time, sourceType)
