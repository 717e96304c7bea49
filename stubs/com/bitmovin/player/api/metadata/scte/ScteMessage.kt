// Stand-in for the player SDK's public API (not served): a SCTE-35 message of an HLS playlist as timed metadata.
package com.bitmovin.player.api.metadata.scte

import com.bitmovin.player.api.metadata.Metadata

class ScteMessage(val key: String, val value: String?) : Metadata.Entry {
    val type: String get() = TYPE

    companion object {
        const val TYPE = "SCTE"
    }
}
