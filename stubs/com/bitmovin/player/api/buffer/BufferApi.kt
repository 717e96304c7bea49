// Stand-in for the player SDK's public API (not served): reads and sets the buffer levels of a player.
package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

interface BufferApi {
    fun getLevel(type: BufferType, media: MediaType): BufferLevel

    fun setTargetLevel(type: BufferType, targetLevel: Double)
}
