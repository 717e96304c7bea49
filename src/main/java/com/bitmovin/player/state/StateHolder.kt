/*
 * Keeps a single value in a MutableStateFlow, so readers can take the current value or collect it
 * as a StateFlow of changes.
 */
package com.bitmovin.player.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Contains a state object wrapped into a [MutableStateObservable].
 */
public class StateHolder<T>(initialValue: T) : MutableStateObservable<T> {
    private val stateFlow = MutableStateFlow(initialValue)

    override fun asFlow(): StateFlow<T> = stateFlow
    override fun update(function: (T) -> T) {
        // MutableStateFlow.update retries its compare-and-set under contention, so function may
        // run several times and should have no side effects.
        stateFlow.update { oldValue ->
            function(oldValue)
        }
    }
    override fun getValue(): T
        = asFlow().value
}
