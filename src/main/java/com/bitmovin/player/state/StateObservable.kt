package com.bitmovin.player.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Read side of a state holder; writes go through MutableStateObservable.update.
 */
interface StateObservable<T> {
    val value: T
    fun asFlow(): StateFlow<T>

    /**
     * The same flow as a property, as most readers take it.
     */
    val flow: StateFlow<T>
        get() = asFlow()
}
