/*
 * Read side of an observable state: its current value, or a StateFlow of it.
 */
package com.bitmovin.player.state;

import kotlinx.coroutines.flow.StateFlow;

public interface StateObservable<T> {
    T getValue();
    StateFlow<T> asFlow();
}
