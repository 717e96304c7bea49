/*
 * Callback contract notified when something starts preparing, finishes preparing and is released.
 */
package com.bitmovin.player.core;

public interface PreparationListener {
   void onPreparing();

   void onPrepared();

   void onReleased();
}
