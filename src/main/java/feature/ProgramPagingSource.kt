package feature

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import usecase.ProgramListUseCase
import zz.PerformanceProvider

/** The programmes under one letter [filter] and station [code], a page (from 0) at a time. */
class ProgramPagingSource(
    private val useCase: ProgramListUseCase,
    private val filter: String,
    private val code: String,
    private val performanceProvider: PerformanceProvider,
) : PagingSource<Int, ProgramTeaserModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProgramTeaserModel> {
        val page = params.key ?: 0
        return try {
            val data = performanceProvider.trace("programmas $filter/$code page $page") {
                useCase.getPrograms(page, filter, code)
            }
            LoadResult.Page(
                data = data.programList,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.paginationInfo.hasNextPage) page + 1 else null,
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the page nearest the last position read. */
    override fun getRefreshKey(state: PagingState<Int, ProgramTeaserModel>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
}
