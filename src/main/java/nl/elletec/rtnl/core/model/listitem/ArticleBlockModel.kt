package nl.elletec.rtnl.core.model.listitem

/**
 * The id comes from hashCode over articleTeasers, so blocks with equal teaser lists share one id.
 */
data class ArticleBlockModel(
    val articleTeasers: List<ArticleTeaserItemModel>
) : ItemModel {

    // Computed once, when the block is created
    override val id: String = this.hashCode().toString()
}
