/*
 * Loads search hits page by page for Paging, using a fixed query and an optional category. Keys
 * are zero-based page numbers turned into result offsets of ten, and any exception from the search
 * becomes an error result.
 */
package nl.elletec.rng.search

import androidx.paging.PagingSource
import androidx.paging.PagingState

import nl.elletec.rng.data.entity.BaseSectionItem

class SearchPagingSource(
    private val searchUseCase: SearchUseCase,
    private val query: String,
    private val category: String?
) : PagingSource<Int, BaseSectionItem>() {

    override fun getRefreshKey(state: PagingState<Int, BaseSectionItem>): Int? {
        // Rebuilds the key near the anchor from the neighbouring page's prevKey or nextKey, and
        // gives null when there is no anchor.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseSectionItem> {
        return try {
            val page = params.key ?: 0
            // For example, page 2 requests offset 20.
            val response = searchUseCase.search(query, category, page * 10)

            LoadResult.Page(
                data = response.results,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (page * 10 < response.total) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
