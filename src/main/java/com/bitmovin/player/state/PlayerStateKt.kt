package com.bitmovin.player.state

import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.connection.Volume

/**
 * Casts from [StateObservable] to [MutableStateObservable].
 * Throws [ClassCastException] if the [StateObservable] is not a [MutableStateObservable].
 */
private fun <T> StateObservable<T>.asMutableValue(): MutableStateObservable<T> {
    // T is erased, so only the class is checked, never the type argument.
    @Suppress("UNCHECKED_CAST")
    return this as MutableStateObservable<T>
}

/**
 * Adds each of the given [states] to this store.
 */
fun NetworkCapabilities2.addStates(vararg states: ObservableState) {
    return this@addStates.addStatesImpl(*states)
}

private fun NetworkCapabilities2.addStatesImpl(vararg states: ObservableState) {
    states.forEach { addState(it) }
}

/**
 * The remote volume while connected, the local volume otherwise.
 */
fun NetworkCapabilities2.currentVolume(): Volume {
    // Any connection state other than Connected reads the local volume.
    return (if (connectionState.value == ConnectionState.Connected) remoteVolume else localVolume).value
}
