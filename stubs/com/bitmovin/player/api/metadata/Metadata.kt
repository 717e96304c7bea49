// Stand-in for the player SDK's public API (not served): timed metadata entries at a start time.
package com.bitmovin.player.api.metadata

data class Metadata(val entries: List<Entry>, val startTime: Double) {
    val length: Int get() = entries.size

    operator fun get(index: Int): Entry = entries[index]

    interface Entry
}
