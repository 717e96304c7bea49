// Stand-in for an internal of the player SDK (not in the tree): the player's own state in the state store (as
// the tree names it): the cast connection, the local and remote volume and the one that applies, whether
// the app is in the background (then playback stays paused when a cast session ends) and the buffer
// targets. ObservableState actions change it.
package com.bitmovin.player.state

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.connection.Volume

class NetworkCapabilities2(
    val connectionState: StateObservable<ConnectionState> = StateHolder(ConnectionState.Disconnected),
    val localVolume: StateObservable<Volume> = StateHolder(Volume(100, false)),
    val remoteVolume: StateObservable<Volume> = StateHolder(Volume(100, false)),
    val keepPaused: StateObservable<Boolean> = StateHolder(false),
    val bufferState: BufferState = BufferState(),
) : StateKey<ObservableState>() {

    constructor(playerConfig: PlayerConfig) : this(
        localVolume = StateHolder(Volume(100, playerConfig.playbackConfig.isMuted)),
        bufferState = BufferState(
            forwardDuration = StateHolder(playerConfig.bufferConfig.audioAndVideo.forwardDuration),
            startupThreshold = StateHolder(playerConfig.bufferConfig.startupThreshold),
            restartThreshold = StateHolder(playerConfig.bufferConfig.restartThreshold),
        ),
    )

    /** The volume that applies: the remote one while a cast session is connected, else the local one. */
    val volume: StateObservable<Volume> = StateHolder(currentVolume())

    /** Each action changes one value; the volume that applies follows. */
    override fun dispatch(action: ObservableState) {
        when (action) {
            is ObservableState.ConnectAction -> connectionState.asMutable().update { action.connectionState }
            is ObservableState.Destroy -> connectionState.asMutable().update { ConnectionState.Disconnected }
            is ObservableState.MuteLocal -> localVolume.asMutable().update { it.copy(it.value, true) }
            is ObservableState.UnmuteLocal -> localVolume.asMutable().update { it.copy(it.value, false) }
            is ObservableState.MuteRemote -> remoteVolume.asMutable().update { it.copy(it.value, true) }
            is ObservableState.UnmuteRemote -> remoteVolume.asMutable().update { it.copy(it.value, false) }
            is ObservableState.SetLocalVolume ->
                localVolume.asMutable().update { it.copy(action.volume.coerceIn(0, 100), it.muted) }
            is ObservableState.SetRemoteVolume ->
                remoteVolume.asMutable().update { it.copy(action.volume.coerceIn(0, 100), it.muted) }
            is ObservableState.SetInBackground -> keepPaused.asMutable().update { action.inBackground }
            is ObservableState.SetForwardBufferTargetAction ->
                bufferState.forwardDuration.asMutable().update { action.targetLevel }
            is ObservableState.SetBackwardBufferTargetAction ->
                bufferState.backwardDuration.asMutable().update { action.targetLevel }
        }
        volume.asMutable().update { currentVolume() }
    }

    /** Applies each action in turn. */
    fun addState(action: ObservableState) = dispatch(action)

    /** The buffer targets (seconds): forward and backward, and what playback starts and restarts with. */
    class BufferState(
        val forwardDuration: StateObservable<Double> = StateHolder(50.0),
        val backwardDuration: StateObservable<Double> = StateHolder(20.0),
        val startupThreshold: StateObservable<Double> = StateHolder(2.5),
        val restartThreshold: StateObservable<Double> = StateHolder(2.5),
    )
}
