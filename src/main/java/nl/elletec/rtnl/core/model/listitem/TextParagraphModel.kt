/*
 * Groups text items into one styled paragraph list entry.
 */
package nl.elletec.rtnl.core.model.listitem

data class TextParagraphModel(
    val textList: List<TextItemModel>,
    val textStyle: String?,
    val useHighlightBackground: Boolean
) : ItemModel {
    /**
     * Computed once from the constructor fields, so equal paragraphs share an id.
     */
    override val id: String = hashCode().toString()
}
