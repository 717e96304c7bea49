/*
 * Names a topic by code; type and lastNotificationAt may be null.
 */
package nl.elletec.rtnl.core.model.notification

data class SubscriptionTopic(
    val code: String,
    val name: String,
    val type: String?,
    val lastNotificationAt: String?
)
