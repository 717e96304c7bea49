package com.bitmovin.player.state

/**
 * Sealed, so subclasses must be declared in this module and package.
 */
sealed class StateKey<T : Action>(val children: String? = null)
