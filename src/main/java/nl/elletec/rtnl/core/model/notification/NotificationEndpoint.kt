/*
 * Describes a delivery endpoint by address, token and frequency; only userSubscriptionsActive can
 * change after construction, and data is untyped.
 */
package nl.elletec.rtnl.core.model.notification

data class NotificationEndpoint(
    val address: String,
    val createdAt: String,
    val data: Any,
    val deliveryFrequency: String,
    val endpointSubscriptionsActive: Boolean,
    val name: String,
    val token: String,
    val type: String,
    val updatedAt: String,
    var userSubscriptionsActive: Boolean
)
