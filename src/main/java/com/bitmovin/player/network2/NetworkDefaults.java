/*
 * Declares a final class that has no fields, methods or nested types.
 */
package com.bitmovin.player.network2;

public final class NetworkDefaults {
}
