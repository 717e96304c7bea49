package com.bitmovin.player.events

import kotlin.reflect.KClass

interface PrivateEventEmitter<I : PrivateEvent> {
    fun <E : I> subscribe(listener: EventConsumer<E>) {
        subscribeAll(listener::accept)
    }

    fun <E : I> subscribeType(eventClass: KClass<E>, listener: (E) -> Unit)

    /**
     * Java entry point: it converts the Class to a KClass and delegates to subscribeType with the
     * consumer.
     */
    fun <E : I> subscribeClass(eventClass: Class<E>, listener: EventConsumer<E>) {
        subscribeType(eventClass.kotlin, listener::accept)
    }

    fun <E : I> subscribeAll(listener: (E) -> Unit)

    /**
     * Subscribes [listener] to the events of [eventClass], as subscribeType does.
     */
    fun <E : I> subscribe(eventClass: KClass<E>, listener: (E) -> Unit) {
        subscribeType(eventClass, listener)
    }

    /**
     * Removes [listener] from every event class, as subscribeAll does.
     */
    fun <E : I> unsubscribe(listener: (E) -> Unit) {
        subscribeAll(listener)
    }

    /**
     * Java entry point of unsubscribe.
     */
    fun <E : I> unsubscribe(listener: EventConsumer<E>) {
        subscribeAll(listener::accept)
    }
}
