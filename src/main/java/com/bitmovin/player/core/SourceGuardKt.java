/*
 * Guards against reusing a source: checkNotAttached throws IllegalStateException if the source is
 * already attached to a player.
 */
package com.bitmovin.player.core;

public final class SourceGuardKt {
   public static final void checkNotAttached(SourceBase source) {
      throwIfAttached(source);
   }

   private static final void throwIfAttached(SourceBase source) {
      if (source.isAttachedToPlayer()) {
         throw new IllegalStateException("The source is already attached to a player");
      }
   }
}
