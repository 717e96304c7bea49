/*
 * Holds a flattened view of a subscription's channel fields, and fromSubscription builds it from a
 * Subscription.
 */
package nl.elletec.rng.follow.data.entity

import io.msgs.v2.entity.Subscription
import java.util.Date

data class FollowSub(
    val code: String,
    val name: String?,
    val type: String?,
    val lastNotificationAt: Date?
) {
    companion object {
        /**
         * If the channel data is null or yields no "type", type becomes an empty string rather
         * than null, even though the field allows null.
         */
        @JvmStatic
        fun fromSubscription(sub: Subscription) = FollowSub(
            sub.channel.code,
            sub.channel.name,
            sub.channel.data?.getString("type") ?: "",
            sub.channel.lastNotificationAt
        )
    }
}
