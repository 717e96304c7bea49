package com.bitmovin.player.state;

/**
 * A ComponentRegistry that also exposes its NetworkCapabilities2 through getStore.
 */
public interface ComponentStore extends ComponentRegistry {
    NetworkCapabilities2 getStore();

    /**
     * The same player state under the name the Kotlin callers read it by.
     */
    default NetworkCapabilities2 getPlayerState() {
        return getStore();
    }

    /**
     * The player state's buffer targets, as the buffer settings read them.
     */
    default NetworkCapabilities2.BufferState getBufferState() {
        return getStore().getBufferState();
    }
}
