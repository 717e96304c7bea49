// Stand-in for the player SDK's public API (not served): the base of every player, source and offline event.
package com.bitmovin.player.api.event

abstract class Event {
    var timestamp: Long = System.currentTimeMillis()
}
