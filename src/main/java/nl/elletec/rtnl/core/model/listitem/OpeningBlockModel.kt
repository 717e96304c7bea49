/*
 * Block of teasers whose layout defaults to OPENING_4_TEMPLATE; its id is recomputed from the hash
 * on each read.
 */
package nl.elletec.rtnl.core.model.listitem

data class OpeningBlockModel(
    val title: String? = null,
    val teasers: List<TeaserModel>,
    val openingBlockType: OpeningBlockType = OpeningBlockType.OPENING_4_TEMPLATE
) : ItemModel {
    override val id: String
        get() = hashCode().toString()
}
