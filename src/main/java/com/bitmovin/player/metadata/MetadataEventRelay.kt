/*
 * Relays decoded player metadata to two listeners. When decoding reports a timeline time, the time
 * is converted to source time and cached for that metadata object, and a source-level parsed event
 * is emitted through the source's status. When the player later delivers the same metadata, the
 * cached time is attached to a player-level event, with the current playback time used if nothing
 * is cached. So onMetadataDecoded must run before onMetadata for the cached time to be used. All
 * emission runs in coroutines on a main scope that dispose cancels.
 */
package com.bitmovin.player.metadata

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getSourceId
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.seek.SeekCallback
import com.bitmovin.player.seek.toPlayerMetadataEvent
import com.bitmovin.player.seek.toSourceMetadataParsedEvent
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.time.isVodWindow
import com.bitmovin.player.time.offsetByType
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.metadata.Metadata

internal class MetadataEventRelay(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val eventEmitter: PlayerEventListener,
    private val exoPlayer: PlayerEngine,
) : Player.Listener, SeekCallback, Disposable {

    private val scope = scopeProvider.createMainScope()
    /**
     * Filled by onMetadataDecoded, read by onMetadata and emptied only by clearDurations, so
     * entries build up until it is called.
     */
    private val metadataDurations = mutableMapOf<Metadata, Double>()

    override fun onMetadata(exoMetadata: Metadata) {
        // Empty metadata produces no event.
        if (exoMetadata.length() == 0)
            return

        // Nothing is emitted when the converter returns null. The event is emitted in a launched
        // coroutine, so it is sent after this call returns and is not sent at all once dispose has
        // cancelled the scope.
        toPlayerMetadataEvent(
            exoMetadata = exoMetadata,
            occurredAtSourceTime = getMetadataDuration(exoMetadata),
        )?.let { event ->
            scope.launch { eventEmitter.emit(event) }
        }
    }

    override fun onMetadataDecoded(metadata: Metadata, occurredAtTimelineTime: Double, windowIndex: Int?) {
        // Without a window index the source cannot be looked up, so the metadata is dropped and
        // nothing is cached.
        if (metadata.length() == 0 || windowIndex == null)
            return

        val window = exoPlayer.currentTimeline.getWindow(windowIndex, Timeline.Window())
        val sourceId = window.mediaItem.getSourceId()
        val source = sourceProvider.getSourceById(sourceId)
        // If the source has no window information yet, the timeline time is used unchanged.
        val occurredAtSourceTime = adjustDuration(occurredAtTimelineTime, source) ?: occurredAtTimelineTime
        // Cached so that onMetadata can later report this same time for this metadata.
        metadataDurations[metadata] = occurredAtSourceTime

        toSourceMetadataParsedEvent(
            metadata = metadata,
            occurredAtSourceTime = occurredAtSourceTime,
        )?.let { event -> scope.launch { source.sourceStatus.emit(event) } }
    }

    // Falls back to the current playback time when no decoded time is known
    private fun getMetadataDuration(exoMetadata: Metadata): Double {
        return metadataDurations[exoMetadata] ?: store.playbackState.currentTime.value.toDouble()
    }

    /**
     * Adjusts a timeline time to the player source time, using the window
     * information of the given source, if applicable
     *
     * @param[occurredAtTimelineTime] The timeline time where the event was generated
     * @param[source] The source the event belongs to
     * @return The adjusted time, or null if no window information is available
     */
    private fun adjustDuration(occurredAtTimelineTime: Double, source: SourceBase): Double? {
        val window = store.createComponent(SourceStore::class, source.id).windowInformation.value
            ?: return null
        // VOD windows return the timeline time as is. Other windows are shifted by offsetByType
        // according to the source's configured type.
        return if (isVodWindow(window)) occurredAtTimelineTime else {
            val sourceType = source.config.type
            offsetByType(window, occurredAtTimelineTime, sourceType)
        }
    }

    override fun dispose() {
        // Cancels pending and future emissions from both metadata callbacks.
        scope.cancel()
    }

    fun clearDurations() {
        metadataDurations.clear()
    }
}
