package com.bitmovin.player.state

internal class SourceStateStore(
    private val store: PlaybackStateHolder,
    sourceState: SourceState,
) : PlaybackStateHolder by store, Source2 {
    /**
     * Checked at construction, so a null id throws before the state is registered.
     */
    private val sourceId = requireNotNull(sourceState.id) { "SourceState.id must not be null" }

    /**
     * Looked up under the id taken from the constructor's state.
     */
    override val config: SourceState
        get() = store.createComponent(SourceState::class, sourceId)

    init {
        addComponent(sourceState)
    }
}
