/*
 * Keeps the ordered list of playlist sources and, for each source, an error relay and a playback
 * session built by the playlist component. addSourceListener stores the component and silently
 * inserts the sources built from the playlist config; calling it again throws, and insertSource
 * and addSource throw until it has run. insertSource records a source, dispatches a store action
 * and emits SourceAdded. addSource undoes all of that for a source already in the list, and
 * dispose applies addSource to every listed source.
 */
package com.bitmovin.player.core

import com.bitmovin.player.ads.PlayerFactory
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.di.PlaylistComponent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.state.SourceStore

internal class PlaylistSourceRegistry(
    private val playerEventEmitter: PlayerEventListener,
    private val store: PlaybackStateHolder,
    private val playlistConfig: PlaylistConfig,
) : MutableSourceList {

    private var playbackSessionComponent: PlaylistComponent? = null
    private val sourceErrorCallbacks = mutableMapOf<String, (SourceEvent.Error) -> Unit>()
    private val sourceSessions = mutableMapOf<String, PlaybackSource>()

    private var sourceList = listOf<SourceBase>()
        private set
    override fun getSourceList(): List<SourceBase> = sourceList

    /**
     * The receiver is read once, so the loop walks the list as it was at call time while addSource
     * replaces sourceList with shorter copies.
     */
    override fun dispose() = sourceList.forEach { addSource(it) }

    override fun addSourceListener(playbackSessionComponent: PlaylistComponent) {
        check(!isInitialized()) { "Source registry is already initialized" }
        this.playbackSessionComponent = playbackSessionComponent
        PlayerFactory.toInternalSources(playlistConfig).forEach { source ->
            insertSource(source, sourceList.size, silent = true)
        }
    }

    override fun insertSource(source: SourceBase, index: Int) = insertSource(source, index, silent = false)

    /**
     * silent skips only the store action; the SourceAdded player event is emitted in both modes.
     */
    private fun insertSource(source: SourceBase, index: Int, silent: Boolean) {
        check(isInitialized()) { "Source registry is not initialized" }
        checkNotAttached(source)

        registerErrorListener(source)

        // A new list is built rather than mutated in place, so lists returned earlier by
        // getSourceList keep their contents; add throws IndexOutOfBoundsException for an index
        // outside 0..size.
        sourceList = sourceList.toMutableList().apply {
            add(index, source)
        }.toList()

        if (!silent) store.dispatch(StoreActions.SourceAddedAction(source.id, index))

        sourceSessions[source.id] = playbackSessionComponent!!.sourceFactory.create(
            source.id,
            source.sourceStatus,
        ).build().also {
            source.addListener(it)
        }

        playerEventEmitter.emit(PlayerEvent.SourceAdded(source, index))
    }

    override fun addSource(source: SourceBase) {
        check(isInitialized()) { "Source registry is not initialized" }
        // Sources not in the list are ignored, so repeating the call for the same source does
        // nothing.
        if (!sourceList.contains(source)) {
            return
        }

        unregisterErrorListener(source)

        sourceSessions.remove(source.id)?.dispose()
        // Captured before the store actions and the unload below, so the events at the end
        // describe the source as it was while listed.
        val sourceWasActive = source.isActive
        val loadingState = source.loadingState
        val index = sourceList.indexOf(source)

        store.dispatch(PlayerEvent2.SourceLoadingStateAction(source.id, LoadingState.Unloaded))
        store.dispatch(StoreActions.SourceRemovedAction(source.id))
        store.bindComponent(SourceStore::class, source.id)
        sourceList = sourceList.minus(source)

        source.unload()

        // Unloaded reaches the source's own listeners whenever its loading state was not Unloaded,
        // and reaches player listeners only if it was the active source.
        if (loadingState != LoadingState.Unloaded) {
            val sourceUnloaded = SourceEvent.Unloaded()
            source.sourceStatus.emit(sourceUnloaded)
            if (sourceWasActive) {
                playerEventEmitter.emit(sourceUnloaded)
            }
        }

        playerEventEmitter.emit(PlayerEvent.SourceRemoved(source, index))
    }

    /**
     * Keyed by source id so that unregisterErrorListener can detach the same lambda instance
     * later.
     */
    private fun registerErrorListener(source: SourceBase) {
        val callback = createErrorListener(source)
        sourceErrorCallbacks[source.id] = callback
        source.sourceStatus.on(SourceEvent.Error::class, callback)
    }

    private fun unregisterErrorListener(source: SourceBase) {
        val callback = sourceErrorCallbacks.remove(source.id)
        if (callback != null) {
            source.sourceStatus.off(callback)
        }
    }

    private fun createErrorListener(source: SourceBase): (SourceEvent.Error) -> Unit = { event ->
        // Relay errors of sources that are not active to the player
        if (!source.isActive)
            playerEventEmitter.emit(event)
    }

    private fun isInitialized(): Boolean = playbackSessionComponent != null
}
