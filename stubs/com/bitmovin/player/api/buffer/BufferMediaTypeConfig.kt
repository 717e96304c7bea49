// Stand-in for the player SDK's public API (not served): how far one media type is buffered.
package com.bitmovin.player.api.buffer

data class BufferMediaTypeConfig(var forwardDuration: Double = 50.0)
