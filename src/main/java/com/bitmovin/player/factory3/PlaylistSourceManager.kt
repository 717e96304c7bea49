/*
 * Routes playlist edits to three collaborators in a fixed order: first the mutable source list,
 * then the local loader, then the optional cast controller, each given the same index. Additions
 * and index-based removals are checked against the index range of the source registry's current
 * list before anything changes. Seeks go to the remote playback controller while the stored
 * connection state is Connected, and to the local one otherwise.
 */
package com.bitmovin.player.factory3

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.cast.CastPlaybackController
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.MutableSourceList
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.core.PlaylistController
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.state.PlaybackStateHolder

/**
 * Applies playlist changes to the source registry, the local source loader and, when present,
 * the cast playback controller. Remove requests for sources that are still active are ignored.
 */
internal class PlaylistSourceManager(
    private val store: PlaybackStateHolder,
    private val sourceRegistry: MutableSourceList,
    private val sourceProvider: SourceRegistry,
    private val localSourceLoader: PlaylistController,
    private val castPlaybackController: CastPlaybackController?,
    private val localPlaybackService: PlaybackController2,
    private val remotePlaybackService: PlaybackController2?,
) : PlaylistFacade {

    /**
     * The index comes from the caller rather than a lookup, so both remove overloads must pass the
     * source's current position in the registry list.
     */
    private fun unloadSource(source: Source, index: Int) {
        if (source.isActive) return
        val source = source as SourceBase2

        sourceRegistry.addSource(source)
        localSourceLoader.removeSource(source, index)
        castPlaybackController?.removeSource(source)
    }

    override fun seek(source: Source, position: Double) {
        // Only Connected routes remotely; if the remote controller is null, the seek is dropped
        // rather than sent to local playback.
        when (store.connection.state.value) {
            ConnectionState.Connected -> {
                remotePlaybackService?.load(source as SourceBase2, position)
            }
            else -> {
                localPlaybackService.load(source as SourceBase2, position)
            }
        }
    }

    /**
     * lastIndex + 1 equals the current size, the single index past the end that add(source, index)
     * accepts.
     */
    override fun add(source: Source) {
        // Add the source to the end
        add(source, sourceProvider.sources.lastIndex + 1)
    }

    override fun add(source: Source, index: Int) {
        // The cast throws ClassCastException for a Source that is not a SourceBase2, before any
        // validation runs.
        val source = source as SourceBase2

        if (sourceProvider.sources.isEmpty()) {
            return
        }

        // Valid positions run from 0 to the size inclusive; with 3 sources, index 3 appends and
        // index 4 is rejected.
        if (index < 0 || index > (sourceProvider.sources.lastIndex + 1)) {
            // Do nothing, invalid index.
            return
        }

        sourceRegistry.addSource(source, index)
        localSourceLoader.insertSource(source, index)
        castPlaybackController?.insertSource(source, index)
    }

    override fun remove(source: Source) {
        // indexOf returns -1 for a source not in the registry, which turns the call into a no-op.
        val index = sourceProvider.sources.indexOf(source)
        if (index != -1) {
            unloadSource(source, index)
        }
    }

    override fun remove(index: Int) {
        // Out-of-range indices are ignored; with 3 sources, only 0 to 2 are accepted.
        if (index < 0 || index > sourceProvider.sources.lastIndex) return

        val source = sourceProvider.sources[index]
        unloadSource(source, index)
    }

    override val sources: List<SourceBase2>
        get() = sourceProvider.sources
}
