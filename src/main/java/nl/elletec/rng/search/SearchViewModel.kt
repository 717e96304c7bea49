/*
 * Keeps the search query, selected filter and page index as state flows, and turns query and
 * filter changes into a stream of paged results. flatMapLatest cancels a pending delay or an
 * earlier pager whenever a newer query and filter pair arrives.
 */
package nl.elletec.rng.search

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.section.model.SearchFilterModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import nl.elletec.rng.data.entity.BaseSectionItem

class SearchViewModel
@Inject
constructor(private val searchUseCase: SearchUseCase) : ViewModel() {

    private val mutableQueryFlow = MutableStateFlow("")
    val queryFlow: StateFlow<String> = mutableQueryFlow
    val filters = searchUseCase.filters

    private val mutablePageIndexFlow = MutableStateFlow(0)
    val pageIndexFlow: StateFlow<Int> = mutablePageIndexFlow

    // Null means no filter is chosen, and it reaches the paging source as a null category.
    private val selectedFilterFlow = MutableStateFlow<String?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedSearchResults: Flow<PagingData<BaseSectionItem>> = queryFlow
        .combine(selectedFilterFlow) { query, category -> query to category }
        .flatMapLatest { (query, category) ->
            // debounce input before starting a new search
            delay(1000L)
            // For example, typing "ab" then "abc" within a second cancels the wait for "ab", so
            // only one pager, for "abc", is built.
            createPager(query, category)
        }

    fun createPager(
        query: String,
        category: String?
    ): Flow<PagingData<BaseSectionItem>> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            )
        ) {
            // Pager calls this factory for each new source, such as after invalidation, and each
            // source reuses the query and category captured here.
            SearchPagingSource(
                searchUseCase = searchUseCase,
                query = query.trim(),
                category = category?.lowercase()
            )
        }.flow

    fun selectFilter(filter: SearchFilterModel) {
        selectedFilterFlow.value = filter.key
        mutablePageIndexFlow.value = filter.index
    }

    fun onQueryChanged(newText: String) {
        // Identical text is skipped, so the page index is reset to 0 only on a real change.
        if (newText != mutableQueryFlow.value) {
            mutableQueryFlow.value = newText
            mutablePageIndexFlow.value = 0
        }
    }

}
