/*
 * Declares two long time readings, a current time and an elapsed realtime.
 */
package com.bitmovin.player.util;

public interface Clock {
    long getCurrentTime();

    long getElapsedRealtime();
}
