/*
 * Turns a Cast session's volume into a rounded whole-number percent; for example, 0.456 gives 46.
 * getRoundedPercent only forwards to the private helper.
 */
package com.bitmovin.player.cast;

public final class TimeUtilsKt {
  public static final int getRoundedPercent(com.google.android.gms.cast.framework.CastSession castSession) {
    return computeRoundedPercent(castSession);
  }

  private static final int computeRoundedPercent(com.google.android.gms.cast.framework.CastSession castSession) {
    // getVolume() is scaled by 100 before roundToInt receives it.
    return kotlin.math.MathKt.roundToInt(castSession.getVolume() * 100);
  }
}
