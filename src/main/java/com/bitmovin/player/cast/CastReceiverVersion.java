/*
 * Enum with a single constant, V3, so any switch over it has only one case.
 */
package com.bitmovin.player.cast;

public enum CastReceiverVersion {
  V3
}
