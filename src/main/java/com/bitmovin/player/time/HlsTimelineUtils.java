package com.bitmovin.player.time;

import com.google.android.exoplayer2.Timeline;
import com.bitmovin.player.engine.WindowExtensionsKt;
import com.bitmovin.player.util.TimeUnits;

public final class HlsTimelineUtils {
    public static final WindowInformation createTimeline(z3_2.d_2 window) {
        return buildWindow(window);
    }

    /**
     * Starts from window.g(), or 0 when that is unset. If a media playlist yields an offset, the
     * result is that value minus the offset. Otherwise it is window.e() when set, and the starting
     * value when not.
     */
    private static final long computeTimeShift(z3_2.d_2 window) {
        Long valueOf = Long.valueOf(window.g());
        // -9223372036854775807 marks an unset time, and this class treats it as absent throughout.
        if (!(valueOf.longValue() != -9223372036854775807L)) {
            valueOf = null;
        }
        long longValue = valueOf != null ? valueOf.longValue() : 0L;
        com.google.android.exoplayer2.source.hls.HlsManifest hlsManifest = WindowExtensionsKt.getHlsManifest(window);
        com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist = hlsManifest != null ? hlsManifest.c : null;
        Long estimateSegmentOffset = mediaPlaylist != null ? estimateSegmentOffset(mediaPlaylist) : null;
        long longValue2 = estimateSegmentOffset != null ? longValue - estimateSegmentOffset.longValue() : Long.valueOf(window.e()).longValue() != -9223372036854775807L ? Long.valueOf(window.e()).longValue() : longValue;
        return kotlin.ranges.RangesKt.o(longValue2, 0L, longValue);
    }

    /**
     * Live windows (window.j() true) also carry a time shift and window.e(). When e() is unset
     * they fall back to the g() value.
     */
    private static final WindowInformation buildWindow(z3_2.d_2 window) {
        WindowInformation windowInformation;
        Long epochOffset = null;
        Long valueOf = Long.valueOf(window.g());
        if (!(valueOf.longValue() != -9223372036854775807L)) {
            valueOf = null;
        }
        long longValue = valueOf != null ? valueOf.longValue() : 0L;
        // Example: d() of 100000 and g() of 30000 give 70000.
        long d = window.d() - longValue;
        if (window.j()) {
            long computeStartTime = computeStartTime(window, d);
            long computeStartTime2 = computeStartTime(window, d);
            // Marked synthesized exactly when window.k is unset, which is when computeStartTime
            // derives the start instead of reading it.
            boolean isSynthesized = window.k == -9223372036854775807L;
            Long elapsedRealTimeEpochOffset = Long.valueOf(window.l);
            epochOffset = elapsedRealTimeEpochOffset.longValue() != -9223372036854775807L ? elapsedRealTimeEpochOffset : null;
            long computeTimeShift = computeTimeShift(window);
            Long l = Long.valueOf(window.e());
            if (!(l.longValue() != -9223372036854775807L)) {
                l = null;
            }
            windowInformation = new LiveWindowInformation(computeStartTime, computeStartTime2, d, isSynthesized, longValue, epochOffset, computeTimeShift, l != null ? l.longValue() : longValue);
        } else {
            long computeStartTime3 = computeStartTime(window, d);
            long computeStartTime4 = computeStartTime(window, d);
            boolean isSynthesized2 = window.k == -9223372036854775807L;
            Long elapsedRealTimeEpochOffset2 = Long.valueOf(window.l);
            if (elapsedRealTimeEpochOffset2.longValue() != -9223372036854775807L) {
                epochOffset = elapsedRealTimeEpochOffset2;
            }
            windowInformation = new VodWindowInformation(computeStartTime3, computeStartTime4, d, isSynthesized2, longValue, epochOffset);
        }
        return windowInformation;
    }

    /**
     * Uses window.k when set, otherwise j plus window.h(). Example: 70000 + 5000 = 75000.
     */
    private static final long computeStartTime(z3_2.d_2 window, long j) {
        Long valueOf = Long.valueOf(window.k);
        if (!(valueOf.longValue() != -9223372036854775807L)) {
            valueOf = null;
        }
        return valueOf != null ? valueOf.longValue() : j + window.h();
    }

    /**
     * Returns null when field e is unset. Otherwise it prefers v.d when both v.d and n are set,
     * then v.c, then three times m (m of 2000 gives 6000 before TimeUnits.toSeconds).
     */
    private static final Long estimateSegmentOffset(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist mediaPlaylist) {
        Long valueOf;
        if (mediaPlaylist.e != -9223372036854775807L) {
            long j = mediaPlaylist.v.d;
            if (j == -9223372036854775807L || mediaPlaylist.n == -9223372036854775807L) {
                long j2 = mediaPlaylist.v.c;
                valueOf = j2 != -9223372036854775807L ? Long.valueOf(j2) : Long.valueOf(3 * mediaPlaylist.m);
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
