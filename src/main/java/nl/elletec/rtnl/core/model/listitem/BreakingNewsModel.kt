package nl.elletec.rtnl.core.model.listitem

/**
 * Equality includes metadata, compared by instance, and the mutable isRead flag.
 */
data class BreakingNewsModel(
    val id: String,
    val title: String,
    val url: String,
    val type: String,
    val metadata: BreakingNewsMetadata,
    var isRead: Boolean = false
)
