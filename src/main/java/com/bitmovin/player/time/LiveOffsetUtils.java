/*
 * Turns a seconds value d into an offset by subtracting a reference point taken from the window:
 * the session offset for HLS sources and the window start time for every other source type, both
 * converted to seconds with TimeUnits.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.util.TimeUnits;

public final class LiveOffsetUtils {
    private static final double computeLiveOffset(WindowInformation windowInformation, double d, SourceType sourceType) {
        // For example, a window start that converts to 100.0 s with d = 130.0 gives an offset of
        // 30.0.
        return d - (sourceType == SourceType.Hls ? TimeUnits.toSecondsDouble(WindowInformationKt.getSessionOffset(windowInformation)) : TimeUnits.toSecondsDouble(windowInformation.getWindowStartTime()));
    }

    public static final double getLiveOffset(WindowInformation windowInformation, double d, SourceType sourceType) {
        return computeLiveOffset(windowInformation, d, sourceType);
    }
}
