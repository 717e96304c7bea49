// Stand-in for an internal of the player SDK (not in the tree): the actions on the player's own state (cast
// connection, local and remote volume, background, buffer targets); StateStore hands each to NetworkCapabilities2.
package com.bitmovin.player.state

import com.bitmovin.player.connection.ConnectionState

sealed class ObservableState : Action() {
    class ConnectAction(val connectionState: ConnectionState) : ObservableState()

    object Destroy : ObservableState()

    object MuteLocal : ObservableState()

    object UnmuteLocal : ObservableState()

    object MuteRemote : ObservableState()

    object UnmuteRemote : ObservableState()

    class SetLocalVolume(val volume: Int) : ObservableState()

    class SetRemoteVolume(val volume: Int) : ObservableState()

    class SetInBackground(val inBackground: Boolean) : ObservableState()

    class SetForwardBufferTargetAction(val targetLevel: Double) : ObservableState()

    class SetBackwardBufferTargetAction(val targetLevel: Double) : ObservableState()
}
