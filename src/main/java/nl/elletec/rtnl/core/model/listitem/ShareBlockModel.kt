package nl.elletec.rtnl.core.model.listitem

/**
 * Represents a "share block" on a page.
 *
 * This is used to show share capabilities.
 */
data class ShareBlockModel(
    val author: String,
    val title: String,
    val url: String,
    val tags: List<String>
) : ItemModel {
    /**
     * Recomputed on each access, so equal field values give equal ids.
     */
    override val id: String
        get() = this.hashCode().toString()
}
