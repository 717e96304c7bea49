package com.bitmovin.player.events

import com.bitmovin.player.api.event.Event

/**
 * The lists are read-only here, so adding a subscription requires a new holder.
 */
internal data class SubscriptionHolder<E : Event>(
    val internal: List<Subscription<E>> = listOf(),
    val external: List<Subscription<E>> = listOf()
)
