/*
 * Mirrors volume and mute between the player store and a connected cast session in both
 * directions. Each time the connection state becomes Connected, it attaches a cast listener to the
 * session and pulls the session's volume and mute into the store. Each change of the store's
 * volume is pushed to the session. Both flows run in a scope from the provider, and dispose
 * cancels that scope before detaching the listener.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.connection.Volume
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.ComponentStore
import com.bitmovin.player.state.ObservableState
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.IOException

internal class RemoteVolumeProcessingService(
    scopeProvider: ScopeProvider,
    private val store: ComponentStore,
    private val eventEmitter: PlayerEventListener,
    private val castContext: com.google.android.gms.cast.framework.CastContext,
) : Disposable {
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    private var currentVolume: Volume? = null
    /**
     * Last mute state read from the session, starting false; syncMuteState emits Muted or Unmuted
     * only when this value changes.
     */
    private var muted = false

    private val volumeListener: com.google.android.gms.cast.Cast.Listener = object : com.google.android.gms.cast.Cast.Listener() {
        override fun onVolumeChanged() {
            syncWithCastVolume()
        }
    }

    init {
        // Start observing remote volume changes when the cast session is connected
        store.playerState.connectionState.asFlow()
            .filter { it == ConnectionState.Connected }
            .onEach {
                castContext.getConnectedSession()?.run {
                    addCastListener(volumeListener)
                }
                syncWithCastVolume()
            }
            .launchIn(scope)

        // Start observing local volume changes
        store.playerState.volume.asFlow()
            .onEach {
                processVolumeChange(it)
            }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()

        castContext.getConnectedSession()?.apply {
            removeCastListener(volumeListener)
        }
    }

    /**
     * Reports the current volume and mute state of the connected cast session to the store.
     */
    private fun syncWithCastVolume() {
        // With no connected session there is nothing to read, so the store keeps its current
        // volume and mute state.
        val session = castContext.getConnectedSession() ?: return
        val currentVolume = store.playerState.volume.value
        reportCastVolume(session, currentVolume)
        syncMuteState(session, currentVolume)
    }

    /**
     * Applies the volume from the store to the connected cast session.
     */
    private fun processVolumeChange(volume: Volume) {
        val session = castContext.getConnectedSession() ?: return
        // Sending only on a difference means a store volume that already matches the session is
        // not sent again. The store value is on a 0 to 100 scale and the session takes a fraction,
        // so 50 is sent as 0.5.
        if (TimeUtilsKt.getRoundedPercent(session) != volume.value) {
            // An IOException from the session is caught and dropped, so the store keeps its value
            // even when the session did not change.
            try {
                session.setVolume(volume.value.toDouble() / 100.0)
            } catch (ignore: IOException) {
            }
        }
        if (session.isMute() != volume.muted) {
            try {
                session.setMute(volume.muted)
            } catch (ignore: IOException) {
            }
        }
        currentVolume = volume
    }

    private fun reportCastVolume(session: com.google.android.gms.cast.framework.CastSession, oldVolume: Volume) {
        if (oldVolume.value != TimeUtilsKt.getRoundedPercent(session)) {
            store.dispatch(ObservableState.SetRemoteVolume(TimeUtilsKt.getRoundedPercent(session)))
        }
    }

    private fun syncMuteState(session: com.google.android.gms.cast.framework.CastSession, currentVolume: Volume) {
        val oldMuted = muted
        muted = session.isMute()

        // The store is updated whenever its mute flag disagrees with the session, while the events
        // below depend only on the previous session reading. For example, the first sync against a
        // muted session dispatches MuteRemote if the store shows unmuted, and emits Muted because
        // the field started false.
        if (currentVolume.muted != session.isMute()) {
            if (session.isMute()) {
                store.dispatch(ObservableState.MuteRemote)
            } else {
                store.dispatch(ObservableState.UnmuteRemote)
            }
        }
        if (muted != oldMuted) {
            if (muted) {
                eventEmitter.emit(PlayerEvent.Muted())
            } else {
                eventEmitter.emit(PlayerEvent.Unmuted())
            }
        }
    }
}
