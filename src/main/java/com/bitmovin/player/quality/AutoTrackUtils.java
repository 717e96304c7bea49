/*
 * Tests whether a string equals "auto" ignoring case, so "AUTO" and "Auto" match and a null value
 * does not.
 */
package com.bitmovin.player.quality;

public final class AutoTrackUtils {
   private static final boolean matchesAuto(String value) {
      return kotlin.text.StringsKt.equals(value, "auto", true);
   }

   public static final boolean isAuto(String value) {
      return matchesAuto(value);
   }
}
