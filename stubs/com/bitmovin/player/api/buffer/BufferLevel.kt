// Stand-in for the player SDK's public API (not served): how much is buffered of one media type.
package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

data class BufferLevel(val level: Double, val targetLevel: Double, val media: MediaType, val type: BufferType)
