/*
 * Defines a sealed key, with an optional id, whose subclasses each handle actions of type T
 * through dispatch.
 */
package com.bitmovin.player.state

sealed class StateKey<T>(val id: String? = null) {
    abstract fun dispatch(action: T)
}
