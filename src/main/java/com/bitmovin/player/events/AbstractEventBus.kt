/*
 * Keeps two registries of event subscriptions keyed by exact event class and delivers events to
 * them: one for public events, where each class has a holder with internal and external lists, and
 * one for private events, with a single list per class. Each registry has its own fair read-write
 * lock. Every change builds new lists and stores them in place of the old ones, so a dispatch can
 * snapshot its listeners under the read lock and run them after releasing it. Predicates added
 * through offMatching decide whether a class's internal subscriptions are delivered. One-shot
 * subscriptions are removed after their action returns, and action failures are rethrown later on
 * the handler's thread rather than stopping delivery.
 */
package com.bitmovin.player.events

import android.os.Handler
import com.bitmovin.player.api.event.Event
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass

abstract class AbstractEventBus<T : Event, I : PrivateEvent>(
    private val handler: Handler,
) : PlayerEventEmitter<T, I> {

    /**
     * Guards eventListeners and filters; fair mode hands the lock to waiting threads roughly in
     * arrival order, so a writer is not starved by a stream of dispatching readers.
     */
    private val eventLock = ReentrantReadWriteLock(/* fair = */ true)
    /**
     * A separate lock for private events, so private and public dispatch and registration don't
     * contend with each other.
     */
    private val internalLock = ReentrantReadWriteLock(/* fair = */ true)

    /**
     * Holders are always replaced whole in this class, never changed in place, which is what lets
     * dispatch iterate a snapshot outside the lock.
     */
    private val eventListeners =
        hashMapOf<KClass<out Event>, SubscriptionHolder<out Event>>()
    private val internalListeners =
        hashMapOf<KClass<out PrivateEvent>, List<PrivateSubscription<out PrivateEvent>>>()
    /**
     * Internal subscriptions of a class are delivered only when all of these accept it, so an
     * empty list lets everything through.
     */
    private val filters = mutableListOf<(KClass<out Event>) -> Boolean>()

    override fun <E : T> on(eventClass: KClass<E>, action: (E) -> Unit) {
        // Goes to the internal list, which the filters can suppress.
        registerListener(eventClass, Subscription(action), false)
    }

    override fun <E : T> listen(eventClass: KClass<E>, action: (E) -> Unit) {
        // Goes to the external list.
        registerListener(eventClass, Subscription(action), true)
    }

    override fun <E : T> next(eventClass: KClass<E>, action: (E) -> Unit) {
        // One-shot entry in the internal list, removed after its first run that returns normally.
        registerListener(eventClass, Subscription(action, true), false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : T> listenOnce(eventClass: KClass<E>, action: (E) -> Unit) {
        // One-shot entry in the external list.
        registerListener(eventClass, Subscription(action, true), true)
    }

    override fun <E : I> subscribeAll(action: (E) -> Unit) {
        // Removes this action from every private-event class it is registered under.
        removeInternal(PrivateSubscription(action))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : T> off(action: (E) -> Unit) {
        // A fresh Subscription is enough here because removal compares actions, not subscription
        // objects; the action is dropped from both lists of every class.
        removeEverywhere(Subscription(action))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <E : T> off(eventClass: KClass<E>, action: (E) -> Unit) {
        removeListenerFrom(eventClass, Subscription(action))
    }

    @Suppress("UNCHECKED_CAST")
    override fun offMatching(predicate: (KClass<out Event>) -> Boolean) {
        eventLock.write {
            // A new predicate can only narrow delivery of internal subscriptions; external ones
            // ignore the filters.
            filters += predicate
        }
    }

    override fun offMatchingAll(predicate: (KClass<out Event>) -> Boolean) {
        eventLock.write {
            // Minus-assign on a MutableList removes only the first element equal to the predicate,
            // so one added twice needs two calls.
            filters -= predicate
        }
    }

    override fun <E : I> subscribeType(eventClass: KClass<E>, action: (E) -> Unit) {
        registerInternal(eventClass, PrivateSubscription(action))
    }

    override fun <E : I> emit(event: E) {
        dispatchInternal(event)
    }

    protected fun <E : T> dispatch(event: E) {
        // Listeners are gathered under the read lock but run after it is released, so an action
        // that registers or removes listeners can take the write lock; a held read lock can't be
        // upgraded to a write lock without deadlocking.
        eventLock.read {
            findEventListeners(
                eventListeners = eventListeners,
                event = event,
                filters = filters,
            )
        }.forEach { subscription ->
            event.timestamp = System.currentTimeMillis()
            // The timestamp is rewritten just before each subscriber runs. Removal sits after the
            // invoke, so a one-shot action that throws stays registered.
            runCatching {
                subscription.action.invoke(event)
                if (subscription.removeAfterExecution) {
                    // Removal matches by action, so any other subscription of this class sharing
                    // the action is dropped too, from both lists.
                    removeListenerFrom(eventClassOf(event), subscription)
                }
            }.onFailure {
                // Rethrow the failure (or its cause) on the handler's thread.
                handler.post { throw it.cause ?: it }
            }
        }
    }

    protected fun <E : I> dispatchInternal(event: E) {
        // The stored list itself is returned, not a copy; it still acts as a snapshot because
        // writers always store a new list instead of mutating it.
        internalLock.read {
            getInternalEntriesFor(
                internalListeners = internalListeners,
                eventClass = internalClassOf(event),
            )
        }.forEach { subscription ->
            event.timestamp = System.currentTimeMillis()
            runCatching {
                subscription.action.invoke(event)
                if (subscription.removeAfterExecution) {
                    // Matches by action, so every entry of this class with an equal action goes,
                    // not just this one.
                    removeInternalFor(internalClassOf(event), subscription)
                }
            }.onFailure {
                // Rethrow the failure (or its cause) on the handler's thread.
                handler.post { throw it.cause ?: it }
            }
        }
    }

    // External subscriptions are delivered even when a filter rejects the event class.
    @Suppress("UNCHECKED_CAST")
    private fun <E : T> registerListener(
        eventClass: KClass<E>,
        subscription: Subscription<E>,
        external: Boolean,
    ) = eventLock.write {
        // Null when the class has no holder yet; both lists then start empty.
        val currentEntry: SubscriptionHolder<E>? = getRegistry(
            eventListeners = eventListeners,
            eventClass = eventClass,
        )
        // A class with internal [a] and external [b] that gets an external registration of s ends
        // up with internal [a] and external [b, s]; the same action registered again is added as a
        // second entry.
        eventListeners[eventClass] = if (external) {
            SubscriptionHolder(
                internalSubscriptions = currentEntry?.internalSubscriptions ?: emptyList(),
                externalSubscriptions = currentEntry?.externalSubscriptions.orEmpty() +
                    subscription,
            )
        } else {
            SubscriptionHolder(
                internalSubscriptions = currentEntry?.internalSubscriptions.orEmpty() +
                    subscription,
                externalSubscriptions = currentEntry?.externalSubscriptions ?: emptyList(),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : I> registerInternal(
        eventClass: KClass<E>,
        subscription: PrivateSubscription<E>,
    ) = internalLock.write {
        // Duplicates are kept, so an action registered twice for a class runs twice per event.
        internalListeners[eventClass] =
            getInternalEntriesFor(internalListeners, eventClass) + subscription
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : I> removeInternal(subscription: PrivateSubscription<E>) =
        internalLock.write {
            // A class whose list becomes empty keeps its key with an empty list.
            getInternalEntriesWith(
                internalListeners = internalListeners,
                action = subscription.action,
            ).forEach { (eventClass, subs) ->
                internalListeners[eventClass] = subs.filterNot {
                    it.action == subscription.action
                }
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun <E : I> removeInternalFor(
        eventClass: KClass<E>,
        subscription: PrivateSubscription<E>,
    ) = internalLock.write {
        // Stores an empty list even when the class had no entry before.
        internalListeners[eventClass] =
            getInternalEntriesFor(internalListeners, eventClass).filterNot {
                it.action == subscription.action
            }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : T> removeEverywhere(subscription: Subscription<E>) = eventLock.write {
        getEntriesFor(
            eventListeners = eventListeners,
            action = subscription.action,
        ).forEach { (eventClass, entries) ->
            val currentEntries = entries as SubscriptionHolder<Event>
            // Holders left with no subscriptions stay in the map.
            eventListeners[eventClass as KClass<out Event>] = SubscriptionHolder(
                internalSubscriptions = currentEntries.internalSubscriptions.filterNot {
                    it.action == subscription.action
                },
                externalSubscriptions = currentEntries.externalSubscriptions.filterNot {
                    it.action == subscription.action
                },
            )
        }
    }

    private fun <E : T> removeListenerFrom(
        eventClass: KClass<E>,
        subscription: Subscription<E>,
    ) {
        eventLock.write {
            // Does nothing when the class has no holder, unlike removeInternalFor, which always
            // writes an entry.
            getRegistry(
                eventListeners = eventListeners,
                eventClass = eventClass,
            )?.also { registry ->
                eventListeners[eventClass] = SubscriptionHolder(
                    internalSubscriptions = registry.internalSubscriptions.filterNot {
                        it.action == subscription.action
                    },
                    externalSubscriptions = registry.externalSubscriptions.filterNot {
                        it.action == subscription.action
                    },
                )
            }
        }
    }
}
