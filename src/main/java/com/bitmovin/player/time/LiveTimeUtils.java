/*
 * Converts a time into seconds measured against the window. VOD windows offset the time from the
 * local session start, while all other windows offset it from the window start, with the source
 * type passed along. TimeUnits then converts the offset result into seconds.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.util.TimeUnits;

public final class LiveTimeUtils {
    private static final double computeStartTimeSeconds(WindowInformation windowInformation, long time, SourceType sourceType) {
        return TimeUnits.toSecondsDouble(WindowInformationKt.isVodWindow(windowInformation) ? WindowInformationKt.offsetLocalSessionStart(windowInformation, time) : WindowInformationKt.offsetWindowStart(windowInformation, time, sourceType));
    }

    public static final double getStartTimeSeconds(WindowInformation windowInformation, long time, SourceType sourceType) {
        return computeStartTimeSeconds(windowInformation, time, sourceType);
    }
}
