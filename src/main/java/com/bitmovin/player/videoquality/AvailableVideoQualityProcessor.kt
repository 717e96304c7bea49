/*
 * Turns the configured quality map into video-quality events for the active period. A coroutine
 * combines three inputs: the active period id, the quality map, and whether the connection is
 * connected or connecting. It picks the qualities under the first map key that matches the period
 * and diffs them against the last reported list. While the connection flag is set the list counts
 * as empty, so qualities are reported as removed and then added again once the flag clears.
 * Cancelling the scope in dispose stops all updates.
 */
package com.bitmovin.player.videoquality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class AvailableVideoQualityProcessor(
    scopeProvider: ScopeProvider,
    store: ConfigStateHolder,
    eventEmitter: SourceEventListener,
) : Disposable {

    private val scope = scopeProvider.createMainScope()

    private var availableQualities: List<VideoQuality> = listOf()
    /**
     * Records whether the previous emission happened while the connection flag was set.
     */
    private var qualityPending = false

    init {
        scope.launch {
            combine(
                store.config.activePeriodId.asFlow(),
                store.config.availableVideoQualities.asFlow(),
                store.playerState.connectionState.asFlow().map { it.isConnectedOrConnecting },
            ) { sourceKey, qualityMap, pending ->
                Pair(qualityMap[qualityMap.keys.find { matchesKey(it, sourceKey) }], pending)
            }.collect { (qualities, pending) ->
                val oldQualities = if (qualityPending) emptyList() else availableQualities
                // A period with no matching key and a set connection flag both yield no qualities.
                val newQualities = if (qualities == null || pending) emptyList() else qualities

                availableQualities = newQualities
                qualityPending = pending

                // Equal lists emit nothing, for example when an update repeats the same period and
                // map.
                if (oldQualities == newQualities) return@collect

                // Removed events come first, then added events, then one changed event. subtract
                // compares the lists as sets, so old [A, B] and new [B, C] give removed A, added
                // C, then a change carrying both full lists.
                oldQualities.subtract(newQualities).forEach { removedQuality ->
                    eventEmitter.emit(
                        SourceEvent.VideoQualityRemoved(
                            removedQuality,
                        ),
                    )
                }

                newQualities.subtract(oldQualities).forEach { addedQuality ->
                    eventEmitter.emit(
                        SourceEvent.VideoQualityAdded(
                            addedQuality,
                        ),
                    )
                }

                eventEmitter.emit(
                    SourceEvent.VideoQualitiesChanged(
                        oldQualities,
                        newQualities,
                    ),
                )
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
