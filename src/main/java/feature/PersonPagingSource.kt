/*
 * Feeds the Paging library a person's videos through GetPersonUseCase, keyed by integer page
 * index; load fetches one page, and getRefreshKey picks where a refresh restarts.
 */
package feature

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import nl.elletec.rtnl.core.model.listitem.ItemModel
import usecase.GetPersonUseCase

/**
 * The videos of a person's programme, a page (from 0) at a time. Without a [videoContentKey] there
 * are none.
 */
class PersonPagingSource(
    private val getPersonUseCase: GetPersonUseCase,
    private val videoContentKey: Int?,
) : PagingSource<Int, ItemModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemModel> {
        val key = videoContentKey ?: return LoadResult.Page(emptyList(), prevKey = null, nextKey = null)
        // The first load has no key and starts at page 0, which gets no previous key, so nothing
        // loads above it.
        val page = params.key ?: 0
        return try {
            val data = getPersonUseCase.getVideos(key, page)
            LoadResult.Page(
                data = data.videoList,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.paginationInfo.hasNextPage) page + 1 else null,
            )
        } catch (e: IOException) {
            // Only an IOException becomes an error result; any other exception is not caught here.
            LoadResult.Error(e)
        }
    }

    /**
     * Steps one past the previous key of the page nearest the anchor: anchored in page 3 (prevKey
     * 2) the refresh reloads page 3; in page 0 prevKey is null, so the key is null and the refresh
     * starts at 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemModel>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
