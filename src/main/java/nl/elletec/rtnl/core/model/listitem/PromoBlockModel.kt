/*
 * Holds the content of a promotional list block, including its image URLs and an optional
 * call-to-action target.
 */
package nl.elletec.rtnl.core.model.listitem

data class PromoBlockModel(
    val title: String?,
    val lead: String?,
    val imageUrlSquare: String?,
    val imageUrlLandscape: String?,
    val ctaTitle: String? = null,
    val imagePosition: String,
    val ctaLinkType: PromoBlockLinkType?,
    val targetNodeId: Int? = null,
    val targetNodeType: String? = null,
    val isBoulevard: Boolean = false
) : ItemModel {
    /**
     * Recomputed on each read from all constructor values, so equal blocks share an id.
     */
    override val id: String
        get() = this.hashCode().toString()
}
