package com.bitmovin.player.api.event

/** Stand-in for the Bitmovin player API (not served): base of player and source events. */
abstract class Event {
    val timestamp: Long = System.currentTimeMillis()
}
