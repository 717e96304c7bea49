/*
 * Registers the given PlaybackState in the wrapped store at construction, then reads it back under
 * a null id.
 */
package com.bitmovin.player.state

internal class PlaybackStateStore(
    private val store: ComponentStore,
    playbackState: PlaybackState
) : PlaybackStateHolder, ComponentStore by store {

    override fun getPlaybackState(): PlaybackState =
        store.createComponent(PlaybackState::class, null)

    init {
        addComponent(playbackState)
    }
}
