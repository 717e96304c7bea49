package com.bitmovin.player.api.event

import kotlin.reflect.KClass

/** Stand-in for the Bitmovin player API (not served): subscribes to events by their class. */
interface EventEmitter<E : Event> {
    fun <T : E> on(eventClass: KClass<T>, action: (T) -> Unit)

    fun <T : E> off(eventClass: KClass<T>, action: (T) -> Unit)
}
