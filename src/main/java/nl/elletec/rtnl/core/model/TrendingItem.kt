/*
 * Models a trending entry with a title as one of three kinds: videos keyed by a nullable uuid, and
 * articles and programs keyed by a nodeId.
 */
package nl.elletec.rtnl.core.model

sealed class TrendingItem(open val title: String) {
    data class TrendingVideo(override val title: String, val uuid: String?) : TrendingItem(title)
    data class TrendingArticle(override val title: String, val nodeId: String) : TrendingItem(title)
    data class TrendingProgram(override val title: String, val nodeId: String) : TrendingItem(title)
}
