/*
 * Decides whether a PlaybackSeek came from an internal origin; the public isInternalSource simply
 * delegates to the private check.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.access.PlaybackSeek;
import com.bitmovin.player.access.Visibility;
import app.util.NothingValueException;

public final class InternalSourceKt {
   private static final boolean isInternal(com.bitmovin.player.access.PlaybackSeek seek) {
      // None counts as internal; Seek and TimeShift are internal only when their origin is
      // Visibility.Internal.
      if (seek instanceof PlaybackSeek.None) {
         return true;
      } else {
         if (seek instanceof PlaybackSeek.Seek) {
            if (((PlaybackSeek.Seek)seek).getOrigin() == Visibility.Internal) {
               return true;
            }
         } else {
            // Any PlaybackSeek that is not None, Seek or TimeShift throws instead of returning
            // false.
            if (!(seek instanceof PlaybackSeek.TimeShift)) {
               throw new NothingValueException();
            }

            if (((PlaybackSeek.TimeShift)seek).getOrigin() == Visibility.Internal) {
               return true;
            }
         }

         return false;
      }
   }

   public static final boolean isInternalSource(com.bitmovin.player.access.PlaybackSeek seek) {
      return isInternal(seek);
   }
}
