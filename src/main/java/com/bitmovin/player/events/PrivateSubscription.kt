/*
 * Holds a private-event listener and flag; data-class equality compares lambda reference and flag.
 */
package com.bitmovin.player.events

internal data class PrivateSubscription<E : PrivateEvent>(
    val action: (E) -> Unit,
    val removeAfterExecution: Boolean = false
)
