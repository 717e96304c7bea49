package com.bitmovin.player.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Read side of a state holder; writes go through MutableStateObservable.update.
 */
interface StateObservable<T> {
    val value: T
    fun asFlow(): StateFlow<T>
}
