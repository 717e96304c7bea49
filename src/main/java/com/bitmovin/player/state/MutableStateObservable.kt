package com.bitmovin.player.state

/**
 * Adds the only write path to the read-only StateObservable.
 */
interface MutableStateObservable<T> : StateObservable<T> {
    fun update(action: (T) -> T)
}
