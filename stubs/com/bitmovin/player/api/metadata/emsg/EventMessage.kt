// Stand-in for the player SDK's public API (not served): a DASH event message (emsg) of timed metadata.
package com.bitmovin.player.api.metadata.emsg

import com.bitmovin.player.api.metadata.Metadata

class EventMessage(
    val schemeIdUri: String,
    val value: String,
    val durationMs: Long?,
    val id: Long,
    val messageData: ByteArray,
) : Metadata.Entry {
    val type: String get() = TYPE

    companion object {
        const val TYPE = "EMSG"
    }
}
