/*
 * A serializable list of event names. It overrides equals and hashCode to compare array contents,
 * because the defaults would compare array references.
 */
package com.bitmovin.player.casting.data

import kotlinx.serialization.Serializable

@Serializable
data class EventForwardingData(val eventForwarding: Array<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventForwardingData

        if (!eventForwarding.contentEquals(other.eventForwarding)) return false

        return true
    }

    override fun hashCode(): Int {
        return eventForwarding.contentHashCode()
    }
}
