// Stand-in for the player SDK's public API (not served): a position in one source, for seek events.
package com.bitmovin.player.api.event.data

import com.bitmovin.player.api.source.Source

data class SeekPosition(val source: Source, val time: Double)
