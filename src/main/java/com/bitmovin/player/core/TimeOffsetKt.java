/*
 * Returns how far time lies ahead of the current clock, clamped so that past times give 0.
 */
package com.bitmovin.player.core;

public final class TimeOffsetKt {
   public static final double nonNegativeOffset(double time) {
      return kotlin.ranges.RangesKt.coerceAtLeast(time - com.bitmovin.player.util.TimeUnits.toSecondsDouble(System.currentTimeMillis()), 0.0D);
   }
}
