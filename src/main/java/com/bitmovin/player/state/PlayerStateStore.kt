/*
 * Registers the given NetworkCapabilities2 in the wrapped registry at construction and exposes it
 * through getStore under a null id.
 */
package com.bitmovin.player.state

internal class PlayerStateStore(
    private val store: ComponentRegistry,
    playerState: NetworkCapabilities2
) : ComponentStore, ComponentRegistry by store {

    override fun getStore(): NetworkCapabilities2 =
        store.createComponent(NetworkCapabilities2::class, null)

    init {
        addComponent(playerState)
    }
}
