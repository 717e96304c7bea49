/*
 * Holds the display data for an article's header item.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.LabelType
import nl.elletec.rtnl.core.model.PageTheme

data class ArticleHeaderModel(
    override val id: String,
    val title: String,
    val label: String,
    val labelType: LabelType,
    val imageUrl: String,
    val dateTimeText: String?,
    val author: String?,
    val leadText: String?,
    val caption: String?,
    val theme: PageTheme,
    val uuidVideo: String?,
    val uuidLiveStream: String?,
    val thumbnailUrl: String,
    val copyRights: String?
) : ItemModel {
    /**
     * Derived once from labelType at construction. Being outside the constructor, it is ignored by
     * equals and hashCode.
     */
    val isSpecialArticle: Boolean = labelType in LabelType.specialLabels()
}
