// Stand-in for an internal of the player SDK (not in the tree): milliseconds to seconds, as the cast media helpers read
// a stream's duration.
package com.bitmovin.player.util

object UnitConverter {
    @JvmStatic
    fun millisToSeconds(millis: Long): Double = millis / 1000.0
}
