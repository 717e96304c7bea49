/*
 * Keeps internal and external listeners of one event type in separate read-only lists, empty by
 * default.
 */
package com.bitmovin.player.events

import com.bitmovin.player.api.event.Event

internal data class SubscriptionHolder<E : Event>(
    val internalSubscriptions: List<Subscription<E>> = listOf(),
    val externalSubscriptions: List<Subscription<E>> = listOf()
)
