package nl.elletec.rtnl.core.model.listitem

/**
 * Represents a "template block" on a page.
 */
data class TemplateBlockModel(
    val templateType: TemplateTypes?,
    val title: String?,
    val link: TemplateLink?,
    val teasers: List<TeaserModel>
) : ItemModel {
    /**
     * Recomputed on each access, so equal field values give equal ids.
     */
    override val id: String
        get() = this.hashCode().toString()
}
