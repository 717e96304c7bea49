/*
 * Translates Cast session lifecycle callbacks into player state and events. The starting, ending
 * and ended callbacks first dispatch the matching connection state to the store and then emit a
 * player event. A started session is instead handed to CastSessionHelper together with the emitter
 * and the store.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.CastSessionHelper
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.events.SingletonEvent
import com.bitmovin.player.state.ObservableState
import com.bitmovin.player.state.PlaybackStateHolder
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session

internal class CastSessionListener2(
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val castMessagingService: CastMessagingService,
) : CastSessionListener() {
    override fun onSessionStarting(castSession: CastSession) {
        store.dispatch(ObservableState.ConnectAction(ConnectionState.Connecting))
        // The payload carries the value from castDevice?.y(), which is null when castDevice is
        // null.
        eventEmitter.emit(
            PlayerEvent.CastWaitingForDevice(
                CastPayload(
                    0.0,
                    castSession.castDevice?.y()
                )
            )
        )
    }

    override fun onSessionEnding(castSession: CastSession) {
        store.dispatch(ObservableState.ConnectAction(ConnectionState.Disconnecting))
        eventEmitter.emit(SingletonEvent.SessionEnding)
    }

    /**
     * The callback supplies a generic Session, so it is cast to CastSession before being passed
     * on.
     */
    override fun onSessionStarted(castSession: Session, sessionId: String) {
        CastSessionHelper.onCastConnected(
            castSession as CastSession,
            eventEmitter,
            store
        )
    }

    override fun onSessionEnded(castSession: CastSession, error: Int) {
        store.dispatch(ObservableState.ConnectAction(ConnectionState.Disconnected))
        eventEmitter.emit(PlayerEvent.CastStopped())
    }
}
