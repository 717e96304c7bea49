package com.bitmovin.player.buffer

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.SourceRegistry

/**
 * Buffer API implementation that uses the active source to provide buffer level information.
 * This allows us to automatically adapt to the active source and provide the correct buffer levels.
 *
 * @property sourceProvider Provider for the current active source
 * @property limitedBufferApi BufferApi holding buffer limits at the player level
 */
internal class SourceBufferApi(
    private val sourceProvider: SourceRegistry,
    private val limitedBufferApi: BufferApi,
) : BufferApi {

    /**
     * The source is resolved per call, so levels follow whichever source is current at that
     * moment.
     */
    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return sourceProvider.currentSource.getBufferLevel(type, media)
    }

    /**
     * Targets go to the player-level API and do not depend on the current source.
     */
    override fun setTargetLevel(type: BufferType, targetLevel: Double) {
        limitedBufferApi.setTargetLevel(type, targetLevel)
    }
}
