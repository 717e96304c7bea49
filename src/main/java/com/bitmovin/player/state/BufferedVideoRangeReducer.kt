/*
 * Replaces the stored buffered range with the range from a forward buffer update, dropping the
 * previous range.
 */
package com.bitmovin.player.state

import com.bitmovin.player.buffer.BufferTimeRange

internal class BufferedVideoRangeReducer(private val action: PlayerEvent2.ForwardBufferRangeUpdate) : (BufferTimeRange) -> BufferTimeRange {
    override fun invoke(it: BufferTimeRange): BufferTimeRange {
        return action.range
    }
}
