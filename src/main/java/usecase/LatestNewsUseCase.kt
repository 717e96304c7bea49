package usecase

import java.io.IOException
import javax.inject.Inject
import nl.elletec.rtnl.core.model.PaginationModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import timber.log.Timber

/** One page of the latest-news list: its teasers and whether another page follows. */
data class LatestNewsData(val items: List<TeaserModel>, val pageInfo: PaginationModel)

/** The latest news ("/net-binnen" of the site API), a page at a time. */
class LatestNewsUseCase @Inject constructor(private val api: SiteApi) {

    /**
     * Page [page] (from 0) of the list at [path]; [origin] says how the reader came to the list. A
     * failed request gives an empty last page, so the list stops there.
     */
    suspend fun getLatestNews(page: Int, origin: String, path: String): LatestNewsData = try {
        val answer = api.get(path, mapOf("page" to page, "origin" to origin))
        LatestNewsData(answer.items().mapNotNull { it.toTeaser() }, answer.pagination(page))
    } catch (e: IOException) {
        Timber.w(e, "latest news page %d", page)
        LatestNewsData(emptyList(), PaginationModel(page, hasNextPage = false))
    }
}
