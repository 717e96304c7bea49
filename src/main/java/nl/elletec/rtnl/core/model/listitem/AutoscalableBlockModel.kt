/*
 * Describes a titled teaser block with an optional link, background colour and analytics title.
 */
package nl.elletec.rtnl.core.model.listitem

data class AutoscalableBlockModel(
    val templateId: String?,
    val title: String?,
    val link: TemplateLink? = null,
    val teasers: List<TeaserModel>,
    val analyticsTitle: String? = null,
    val firstAsOpening: Boolean? = false,
    val backgroundColor: String? = null
): ItemModel {
    /**
     * Recomputed on every read from all constructor values, so equal blocks always share an id.
     */
    override val id: String
        get() = hashCode().toString()
}
