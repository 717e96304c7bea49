/*
 * Describes one video whose metadata is all optional; only uuid must be given.
 */
package nl.elletec.rtnl.core.model.listitem

import nl.elletec.rtnl.core.model.ArticleVideoType

data class VideoItem(
    val uuid: String,
    val title: String? = null,
    val subtitle: String? = null,
    val duration: String? = null,
    val videoUrl: String? = null,
    val thumbnailUrl: String? = null,
    val isArticleLiveStream: Boolean = false,
    val videoType: ArticleVideoType = ArticleVideoType.RTL_VIDEO
) : ItemModel {
    /**
     * Using uuid keeps the id stable when other fields change, unlike the hash-based ids above.
     */
    override val id: String
        get() = uuid
}
