/*
 * Holds a channel's extra fields: group label, numeric id, type and url.
 */
package nl.elletec.rtnl.core.model.notification

data class Data(
    val groupLabel: String,
    val id: Int,
    val type: String,
    val url: String
)
