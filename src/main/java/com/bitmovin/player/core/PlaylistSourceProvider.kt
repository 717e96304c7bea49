/*
 * Resolves sources by looking up ids held in the playback store within the mutable source list;
 * getSources keeps the store's order of ids.
 */
package com.bitmovin.player.core

import com.bitmovin.player.state.PlaybackStateHolder

internal class PlaylistSourceProvider(
    private val store: PlaybackStateHolder,
    private val sourceRegistry: MutableSourceList,
) : SourceRegistry {
    override fun getSources(): List<SourceBase> {
        return store.playbackState.sourceIds.value.map(::getSourceById)
    }

    override fun getCurrentSource(): SourceBase = getNextSource() ?: error("There is no active source")

    override fun getNextSource(): SourceBase? = removeSource(store.playbackState.activeSourceId.value)

    /**
     * Throws NoSuchElementException when no listed source has the id, whereas removeSource returns
     * null in that case.
     */
    override fun getSourceById(id: String): SourceBase = sourceRegistry.sourceList.first { it.id == id }

    override fun removeSource(id: String): SourceBase? = sourceRegistry.sourceList.firstOrNull { it.id == id }
}
