/*
 * List item that holds related-article teasers.
 */
package nl.elletec.rtnl.core.model.listitem

data class RelatedArticlesModel(
    val teaserList: List<TeaserModel>
) : ItemModel {
    /**
     * Fixed at construction from a hash covering every teaser in the list.
     */
    override val id: String = this.hashCode().toString()
}
