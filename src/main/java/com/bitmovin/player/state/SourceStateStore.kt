/*
 * Registers a source-scoped SourceStore in the wrapped holder and looks it up again by that
 * source's id.
 */
package com.bitmovin.player.state

internal class SourceStateStore(
    private val store: PlaybackStateHolder,
    sourceState: SourceStore,
) : PlaybackStateHolder by store, ConfigStateHolder {
    /**
     * Declared before the init block, so a null id throws IllegalArgumentException before anything
     * is registered.
     */
    private val sourceId = requireNotNull(sourceState.id) { "SourceState.id must not be null" }

    override fun getConfig(): SourceStore =
        store.createComponent(SourceStore::class, sourceId)

    init {
        addComponent(sourceState)
    }
}
