/*
 * Keeps a map from the player's registered sources to item IDs in the Cast receiver's media queue,
 * so other code can translate between the two. The map is rebuilt from scratch on construction, on
 * CastStarted and on every queue callback. Sources and IDs are paired by position, and the map is
 * left empty when the counts differ. Every assignment to the map, clearing included, invokes the
 * optional change listener. The queue callback is registered when casting starts and removed on
 * CastStopped and on destroy.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.events.PlayerEventListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlin.properties.Delegates

internal class CastMediaTracker(
    private val castContext: CastContext,
    private val eventEmitter: PlayerEventListener,
    private val sourceProvider: SourceRegistry,
) : MediaQueue.Callback(), CastSourceMapper {
    /**
     * The observer fires on every assignment, even when the new map equals the old one. Repeated
     * refreshes therefore notify the listener each time.
     */
    private var sourceCastIdMapping: Map<SourceBase, Int> by Delegates.observable(emptyMap()) { _, _, _ ->
        changeListener?.invoke()
    }

    private var changeListener: (() -> Unit)? = null

    /**
     * Compares against the live source count, so a source added after the last refresh makes this
     * false until the mapping is rebuilt.
     */
    override val isCastingAllSources: Boolean
        get() = sourceCastIdMapping.isNotEmpty() && sourceCastIdMapping.size == sourceProvider.sources.size

    /**
     * If no remote media client exists yet, this first refresh returns early and the mapping stays
     * empty.
     */
    init {
        eventEmitter.on(PlayerEvent.CastStarted::class, ::handleCastStarted)
        eventEmitter.on(PlayerEvent.CastStopped::class, ::handleCastStopped)
        refreshSourceMapping()
    }

    private fun handleCastStarted(castStarting: PlayerEvent.CastStarted) {
        // Clears the mapping first, so IDs from an earlier session are never returned even when no
        // queue is available.
        sourceCastIdMapping = emptyMap()

        val mediaQueue = getRemoteMediaClient(castContext) ?: return
        // Re-register so the callback is attached exactly once
        mediaQueue.unregisterCallback(this)
        mediaQueue.registerCallback(this)
        refreshSourceMapping()
    }

    private fun handleCastStopped(castStopped: PlayerEvent.CastStopped) {
        getRemoteMediaClient(castContext)?.unregisterCallback(this)
    }

    // region Mapping
    private fun refreshSourceMapping() {
        val mediaQueue = getRemoteMediaClient(castContext) ?: return

        val sources = sourceProvider.sources
        // Pairing is by position. Sources [A, B] with item IDs [7, 9] give A→7 and B→9, while
        // three IDs against two sources give an empty map, never a partial one.
        val positionMapping = mediaQueue.itemIds.toTypedArray()

        sourceCastIdMapping = if (positionMapping.size == sources.size) {
            sources.zip(positionMapping).toMap()
        } else {
            emptyMap()
        }
    }
    // endregion

    // region Destroy
    override fun destroy() {
        eventEmitter.off(::handleCastStarted)
        eventEmitter.off(::handleCastStopped)

        getRemoteMediaClient(castContext)?.unregisterCallback(this)

        // Clearing the mapping still notifies any change listener that is set at this point.
        sourceCastIdMapping = emptyMap()
    }
    // endregion

    // region MediaQueue Callback
    override fun mediaQueueChanged() {
        // Each callback ignores its index arguments and rebuilds the whole mapping, with no
        // incremental update.
        refreshSourceMapping()
    }

    override fun itemsRemovedAtIndexes(indexes: IntArray) {
        refreshSourceMapping()
    }

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        refreshSourceMapping()
    }

    override fun itemsInsertedInRange(startIndex: Int, count: Int) {
        refreshSourceMapping()
    }
    // endregion

    // region CastSourceMapper
    override fun getSourceByCastId(castId: Int): SourceBase? {
        // A reverse lookup scans the entries one by one. If two sources shared an ID, the first in
        // the map's iteration order would be returned.
        return sourceCastIdMapping.entries.find { it.value == castId }?.key
    }

    override fun getCastIdForSource(source: Source): Int? {
        return sourceCastIdMapping[source]
    }

    override fun setChangeListener(listener: (() -> Unit)?) {
        changeListener = listener
    }
    // endregion
}
