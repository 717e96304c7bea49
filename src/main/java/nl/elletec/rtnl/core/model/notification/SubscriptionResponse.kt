/*
 * Holds a list of subscription Items with its count and total.
 */
package nl.elletec.rtnl.core.model.notification

data class SubscriptionResponse(
    val count: Int,
    val items: List<Item>,
    val total: Int
)
