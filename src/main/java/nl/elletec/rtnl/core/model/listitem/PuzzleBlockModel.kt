/*
 * A block of puzzle items with an optional link.
 */
package nl.elletec.rtnl.core.model.listitem

data class PuzzleBlockModel(
    val title: Int,
    val puzzleList: List<PuzzleItemModel>,
    val linkUrl: String? = null,
    val linkTitle: Int? = null
) : ItemModel {
    /**
     * Derived from hashCode, which covers every puzzle item in the list.
     */
    override val id: String
        get() = this.hashCode().toString()
}
