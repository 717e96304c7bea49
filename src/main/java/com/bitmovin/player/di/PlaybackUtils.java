/*
 * Declares a final class that has no fields, methods or constructors.
 */
package com.bitmovin.player.di;

public final class PlaybackUtils {
}
