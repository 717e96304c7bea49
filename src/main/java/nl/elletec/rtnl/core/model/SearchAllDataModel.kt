/*
 * Groups search results for programs, video fragments and articles, each as a pair of an Int and
 * the matching teaser list. EMPTY holds zero and empty lists for all three.
 */
package nl.elletec.rtnl.core.model

import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

data class SearchAllDataModel(
    val programResults: Pair<Int, List<ProgramTeaserModel>> = Pair(0, listOf()),
    val fragmentResults: Pair<Int, List<VideoTeaserItemModel>> = Pair(0, listOf()),
    val articleResults: Pair<Int, List<ArticleTeaserItemModel>> = Pair(0, listOf())
) {
    companion object {
        val EMPTY = SearchAllDataModel()
    }
}
