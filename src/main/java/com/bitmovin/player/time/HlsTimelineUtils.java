package com.bitmovin.player.time;

import com.google.android.exoplayer2.Timeline;
import com.bitmovin.player.engine.WindowExtensionsKt;
import com.bitmovin.player.util.TimeUnits;

public final class HlsTimelineUtils {
    public static final WindowInformation createTimeline(Timeline.Window window) {
        return buildWindow(window);
    }

    /**
     * Starts from window.getDurationMs(), or 0 when that is unset. If a media playlist yields an offset, the
     * result is that value minus the offset. Otherwise it is window.getDefaultPositionMs() when set, and the starting
     * value when not.
     */
    private static final long computeTimeShift(Timeline.Window window) {
        Long valueOf = Long.valueOf(window.getDurationMs());
        // -9223372036854775807 marks an unset time, and this class treats it as absent throughout.
        if (!(valueOf.longValue() != -9223372036854775807L)) {
            valueOf = null;
        }
        long longValue = valueOf != null ? valueOf.longValue() : 0L;
        com.google.android.exoplayer2.source.hls.HlsManifest hlsManifest = WindowExtensionsKt.getHlsManifest(window);
        com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist = hlsManifest != null ? hlsManifest.mediaPlaylist : null;
        Long estimateSegmentOffset = mediaPlaylist != null ? estimateSegmentOffset(mediaPlaylist) : null;
        long longValue2 = estimateSegmentOffset != null ? longValue - estimateSegmentOffset.longValue() : Long.valueOf(window.getDefaultPositionMs()).longValue() != -9223372036854775807L ? Long.valueOf(window.getDefaultPositionMs()).longValue() : longValue;
        return kotlin.ranges.RangesKt.coerceIn(longValue2, 0L, longValue);
    }

    /**
     * Live windows (window.isLive() true) also carry a time shift and window.getDefaultPositionMs(). When that is unset
     * they fall back to the duration.
     */
    private static final WindowInformation buildWindow(Timeline.Window window) {
        WindowInformation windowInformation;
        Long epochOffset = null;
        Long valueOf = Long.valueOf(window.getDurationMs());
        if (!(valueOf.longValue() != -9223372036854775807L)) {
            valueOf = null;
        }
        long longValue = valueOf != null ? valueOf.longValue() : 0L;
        // Example: d() of 100000 and g() of 30000 give 70000.
        long d = window.getCurrentUnixTimeMs() - longValue;
        if (window.isLive()) {
            long computeStartTime = computeStartTime(window, d);
            long computeStartTime2 = computeStartTime(window, d);
            // Marked synthesized exactly when window.windowStartTimeMs is unset, which is when computeStartTime
            // derives the start instead of reading it.
            boolean isSynthesized = window.windowStartTimeMs == -9223372036854775807L;
            Long elapsedRealTimeEpochOffset = Long.valueOf(window.elapsedRealtimeEpochOffsetMs);
            epochOffset = elapsedRealTimeEpochOffset.longValue() != -9223372036854775807L ? elapsedRealTimeEpochOffset : null;
            long computeTimeShift = computeTimeShift(window);
            Long l = Long.valueOf(window.getDefaultPositionMs());
            if (!(l.longValue() != -9223372036854775807L)) {
                l = null;
            }
            windowInformation = new LiveWindowInformation(computeStartTime, computeStartTime2, d, isSynthesized, longValue, epochOffset, computeTimeShift, l != null ? l.longValue() : longValue);
        } else {
            long computeStartTime3 = computeStartTime(window, d);
            long computeStartTime4 = computeStartTime(window, d);
            boolean isSynthesized2 = window.windowStartTimeMs == -9223372036854775807L;
            Long elapsedRealTimeEpochOffset2 = Long.valueOf(window.elapsedRealtimeEpochOffsetMs);
            if (elapsedRealTimeEpochOffset2.longValue() != -9223372036854775807L) {
                epochOffset = elapsedRealTimeEpochOffset2;
            }
            windowInformation = new VodWindowInformation(computeStartTime3, computeStartTime4, d, isSynthesized2, longValue, epochOffset);
        }
        return windowInformation;
    }

    /**
     * Uses window.windowStartTimeMs when set, otherwise j plus window.getPositionInFirstPeriodMs(). Example: 70000 + 5000 = 75000.
     */
    private static final long computeStartTime(Timeline.Window window, long j) {
        Long valueOf = Long.valueOf(window.windowStartTimeMs);
        if (!(valueOf.longValue() != -9223372036854775807L)) {
            valueOf = null;
        }
        return valueOf != null ? valueOf.longValue() : j + window.getPositionInFirstPeriodMs();
    }

    /**
     * Returns null when startOffsetUs is unset. Otherwise it prefers the part hold back when both it and
     * partTargetDurationUs are set, then the hold back, then three target durations (2000 gives 6000
     * before TimeUnits.toSeconds).
     */
    private static final Long estimateSegmentOffset(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist) {
        Long valueOf;
        if (mediaPlaylist.startOffsetUs != -9223372036854775807L) {
            long j = mediaPlaylist.serverControl.partHoldBackUs;
            if (j == -9223372036854775807L || mediaPlaylist.partTargetDurationUs == -9223372036854775807L) {
                long j2 = mediaPlaylist.serverControl.holdBackUs;
                valueOf = j2 != -9223372036854775807L ? Long.valueOf(j2) : Long.valueOf(3 * mediaPlaylist.targetDurationUs);
            } else {
                valueOf = Long.valueOf(j);
            }
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            return Long.valueOf(TimeUnits.toSeconds(valueOf.longValue()));
        }
        return null;
    }
}
