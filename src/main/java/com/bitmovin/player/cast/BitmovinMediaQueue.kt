/*
 * Builds a Google Cast queue from the player's sources and checks whether a receiver's queue holds
 * the same sources in the same order. Both methods create one source item per source through the
 * component factory with the remote control config, so built and compared media info come from the
 * same path.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.util.ComponentFactory
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem

internal class BitmovinMediaQueue(
    private val sources: List<SourceBase>,
    private val remoteControlConfig: RemoteControlConfig,
    private val dependencyCreator: ComponentFactory
) {

    /**
     * Every item autoplays, and playback starts at the given index into the sources list.
     */
    fun buildMediaQueueItem(googleCastReceiverVersion: CastReceiverVersion, index: Int): MediaQueueData = MediaQueueData.Builder()
        .apply {
            setItems(sources.map {
                val sourceItem = dependencyCreator.createSourceItem(it.config, remoteControlConfig)
                MediaQueueItem.Builder(sourceItem.buildMediaInfo(googleCastReceiverVersion)).setAutoplay(true).build()
            })
            setStartIndex(index)
        }.build()

    /**
     * The queue is closed when comparison ends, even on early returns; a size mismatch, a missing
     * item or content id, or any URL mismatch yields false.
     */
    suspend fun isMediaQueueEqual(googleCastReceiverVersion: CastReceiverVersion, castMediaQueue: CastMediaQueue): Boolean = castMediaQueue.use { castMediaQueue ->
        if (castMediaQueue.size != sources.size) {
            return false
        }

        val sourceItems = sources.map { dependencyCreator.createSourceItem(it.config, remoteControlConfig) }
        return@use sourceItems.withIndex().all { (index, sourceItem) ->
            val mediaItem = castMediaQueue.getItem(index)
            // This return exits isMediaQueueEqual itself, not just the lambda, so all stops at the
            // first missing entry.
            val receiverUrl = mediaItem?.media?.contentId ?: return false

            sourceItem.matchesReceiverUrl(googleCastReceiverVersion, receiverUrl)
        }
    }
}
