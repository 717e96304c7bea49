package com.bitmovin.player.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.JavaEventEmitter
import kotlin.reflect.KClass

interface ExtendedEventEmitter<T : Event, I : PrivateEvent> : EventEmitter<T>,
    PrivateEventEmitter<I>,
    JavaEventEmitter {
    /**
     * The overloads are chosen by bound: public events go through T, private ones through I, and
     * their erased signatures differ.
     */
    fun <E : T> emit(event: E)

    fun <E : I> emit(event: E)

    fun offMatching(listener: (KClass<out Event>) -> Boolean)

    fun <E : T> listen(eventClass: KClass<E>, listener: (E) -> Unit)

    fun offMatchingAll(listener: (KClass<out Event>) -> Boolean)

    fun <E : T> listenOnce(eventClass: KClass<E>, listener: (E) -> Unit)
}
