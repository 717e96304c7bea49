// Stand-in for the player SDK's public API (not served): subscribing to events by their Kotlin class.
package com.bitmovin.player.api.event

import kotlin.reflect.KClass

interface EventEmitter<T : Event> {
    fun <E : T> on(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : T> next(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : T> off(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : T> off(action: (E) -> Unit)
}
