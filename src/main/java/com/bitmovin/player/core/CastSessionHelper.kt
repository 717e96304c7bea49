/*
 * Marks a connected Cast session in the shared store and then emits CastStarted with the device's
 * name, which may be null. A session that is not connected is ignored.
 */
package com.bitmovin.player.core

import com.google.android.gms.cast.framework.CastSession
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.ObservableState.ConnectAction

internal fun CastSession.onCastConnected(eventEmitter: PlayerEventListener, store: PlaybackStateHolder) {
    if (!isConnected()) return

    store.dispatch(
        ConnectAction(ConnectionState.Connected)
    )

    eventEmitter.emit(
        PlayerEvent.CastStarted(
            getCastDevice()?.friendlyName
        )
    )
}
