/*
 * Base for private events, stamped with wall-clock milliseconds at construction; the var allows
 * overwriting.
 */
package com.bitmovin.player.events

abstract class PrivateEvent {
    var timestamp: Long = System.currentTimeMillis()
}
