/*
 * Holds one notification channel: its code, name, tags, string timestamps and nested Data.
 */
package nl.elletec.rtnl.core.model.notification

data class Channel(
    val code: String,
    val createdAt: String,
    val data: Data,
    val lastNotificationAt: String,
    val name: String,
    val tags: List<String>,
    val updatedAt: String
)
