/*
 * Stateless lookups over the bus's maps, which take the maps and filters as arguments so the
 * caller decides which lock is held. Lookups use the exact runtime class. The unchecked casts to a
 * specific event type rely on each map key matching the event type of the subscriptions stored
 * under it.
 */
package com.bitmovin.player.events

import com.bitmovin.player.api.event.Event
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "TYPE_MISMATCH_WARNING")
fun <E : PrivateEvent> internalClassOf(event: E) = event::class as KClass<E>

@Suppress("UNCHECKED_CAST", "TYPE_MISMATCH_WARNING")
fun <E : Event> eventClassOf(event: E) = event::class as KClass<E>

/**
 * Returns all subscriptions for the class of [event]. Internal subscriptions are only included
 * when every filter accepts the event class; otherwise a copy of the external ones is returned.
 */
internal fun <E : Event> findEventListeners(
    eventListeners: Map<KClass<out Event>, SubscriptionHolder<out Event>>,
    event: E,
    filters: List<(KClass<out Event>) -> Boolean>,
): List<Subscription<E>> {
    val holder: SubscriptionHolder<E> =
        getRegistry(eventListeners, eventClassOf(event)) ?: return emptyList()
    // With filters [p] and p(X) false, an X event reaches only X's external subscriptions. Both
    // branches yield a new list, so callers can iterate it after releasing the lock.
    return if (filters.all { it.invoke(eventClassOf(event)) }) {
        holder.internalSubscriptions + holder.externalSubscriptions
    } else {
        copyList(holder.externalSubscriptions)
    }
}

/**
 * Generic arguments are erased, so this safe cast checks only for SubscriptionHolder and in effect
 * yields null when the class has no entry.
 */
@Suppress("UNCHECKED_CAST")
internal fun <E : Event> getRegistry(
    eventListeners: Map<KClass<out Event>, SubscriptionHolder<out Event>>,
    eventClass: KClass<E>,
): SubscriptionHolder<E>? = eventListeners[eventClass] as? SubscriptionHolder<E>

/**
 * Pairs each class whose internal or external list holds an action equal to the given one with its
 * current holder.
 */
internal fun <E : Event> getEntriesFor(
    eventListeners: Map<KClass<out Event>, SubscriptionHolder<out Event>>,
    action: (E) -> Unit,
): List<Pair<KClass<out Event>, SubscriptionHolder<out Event>>> =
    eventListeners.entries.filter { (_, listeners) ->
        listeners.internalSubscriptions.any { it.action == action } ||
            listeners.externalSubscriptions.any { it.action == action }
    }.map { Pair(it.key, it.value) }

@Suppress("UNCHECKED_CAST")
internal fun <E : PrivateEvent> getInternalEntriesFor(
    internalListeners: Map<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>,
    eventClass: KClass<E>,
): List<PrivateSubscription<E>> =
    internalListeners[eventClass] as? List<PrivateSubscription<E>> ?: emptyList()

/**
 * Same as getEntriesFor but over the single private-event list of each class.
 */
internal fun <E : PrivateEvent> getInternalEntriesWith(
    internalListeners: Map<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>,
    action: (E) -> Unit,
): List<Pair<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>> =
    internalListeners.entries.filter { (_, listeners) ->
        listeners.any { it.action == action }
    }.map { Pair(it.key, it.value) }

/**
 * Returns a separate list, so the result is detached from the stored holder.
 */
private fun <T> copyList(list: List<T>): List<T> = list.toList()
