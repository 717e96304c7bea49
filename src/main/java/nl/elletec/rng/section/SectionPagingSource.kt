/*
 * Loads section items for the Paging library from a URL that moves forward as pages arrive. Each
 * load fetches the current URL, stores the next page URL when the response has one, and returns
 * integer keys counting pages from 0.
 */
package nl.elletec.rng.section

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import nl.elletec.rng.data.entity.BaseSectionItem

class SectionPagingSource(
    private val getSectionUseCase: GetSectionUseCase,
    initialUrl: String
) : PagingSource<Int, BaseSectionItem>() {

    private var currentUrl: String = initialUrl

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseSectionItem> {
        return try {
            val pageIndex = params.key ?: 0

            val result = getSectionUseCase.fetchTaxonomyItems(currentUrl)
            val items = result.contentList
            val pagination = result.paginationModel

            // The next load fetches this stored URL; the key only counts pages and does not choose
            // which page is fetched.
            pagination.nextPage?.let { currentUrl = it }

            LoadResult.Page(
                data = items,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if (pagination.hasNextPage) pageIndex + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BaseSectionItem>): Int? = null
}
