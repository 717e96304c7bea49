/*
 * Acts as a BufferApi whose reads return a level and target of zero for the requested media and
 * type, while target writes become store actions unless the connection state blocks them.
 */
package com.bitmovin.player.buffer

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.state.ObservableState
import com.bitmovin.player.state.ComponentStore

/**
 * Implementation of a [BufferApi] that writes the buffer target values to the store.
 *
 * @property store [ComponentStore]
 */
@Suppress("DEPRECATION")
internal class StoreBackedBufferApi(private val store: ComponentStore) : BufferApi {

    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        val mediaBufferLevel = BufferLevel(
            0.0,
            0.0,
            media,
            type,
        )
        return mediaBufferLevel
    }

    override fun setTargetLevel(type: BufferType, targetLevel: Double) {
        // While the connection is connected or connecting, target updates are dropped silently and
        // nothing is dispatched.
        if (isPlaybackSuspended()) return
        // Each buffer type maps to its own store action carrying the target level unchanged; any
        // other value dispatches nothing.
        when (type) {
            BufferType.ForwardDuration -> store.dispatch(ObservableState.SetForwardBufferTargetAction(targetLevel))
            BufferType.BackwardDuration -> store.dispatch(ObservableState.SetBackwardBufferTargetAction(targetLevel))
            else -> {}
        }
    }

    private fun isPlaybackSuspended(): Boolean = store.store.connectionState.value.isConnectedOrConnecting
}
