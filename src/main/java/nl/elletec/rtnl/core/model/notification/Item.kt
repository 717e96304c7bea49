/*
 * Wraps one Channel with its own creation and update timestamps.
 */
package nl.elletec.rtnl.core.model.notification

data class Item(
    val channel: Channel,
    val createdAt: String,
    val updatedAt: String
)
