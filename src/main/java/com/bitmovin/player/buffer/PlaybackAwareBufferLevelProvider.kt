package com.bitmovin.player.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.state.ConfigStateHolder

/**
 * Decorator of [LocalBufferLevelProvider] which reports a level of -1 while a connection
 * is established or being established.
 *
 * @property store [ConfigStateHolder] instance
 * @property localBufferLevelProvider [LocalBufferLevelProvider] instance
 */
internal class PlaybackAwareBufferLevelProvider(
    private val store: ConfigStateHolder,
    private val localBufferLevelProvider: LocalBufferLevelProvider
) : BufferLevelProvider {

    /**
     * While connected or connecting, both numbers are -1.0 and the local provider is not queried.
     */
    override fun getLevel(type: BufferType, media: MediaType): BufferLevel =
        if (isPlaybackSuspended())
            BufferLevel(
                -1.0,
                -1.0,
                media,
                type,
            )
        else localBufferLevelProvider.getLevel(type, media)

    /**
     * Read from the store on each call, so the answer follows connection changes immediately.
     */
    private fun isPlaybackSuspended(): Boolean = store.store.connectionState.value.isConnectedOrConnecting
}
