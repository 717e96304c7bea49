// Stand-in for the player SDK's public API (not served): forward or backward buffer.
package com.bitmovin.player.api.buffer

enum class BufferType { ForwardDuration, BackwardDuration }
