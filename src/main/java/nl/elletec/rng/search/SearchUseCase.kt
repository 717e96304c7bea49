package nl.elletec.rng.search

import android.content.Context
import logging.Logger
import app.network.ApiException
import app.readstate.ReadStateRepository
import app.section.model.SearchFilterModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.elletec.rng.data.api.client.SearchClient
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.primedio.search.SearchResponse
import nl.elletec.rtlnieuws.R

class SearchUseCase(
    private val context: Context,
    private val searchClient: SearchClient,
    private val readStateRepository: ReadStateRepository
) {
    private val appName = context.getString(R.string.primed_io_app_name)

    private val mutableFilters = MutableStateFlow(emptyList<SearchFilterModel>())
    val filters: StateFlow<List<SearchFilterModel>> = mutableFilters

    suspend fun search(query: String, category: String?, page: Int): SearchResult {
        if (query.isBlank()) return SearchResult(emptyList(), 0)

        return try {
            val response = searchClient.search(query, null, appName, category, page)
            val items = parseSearchResults(response)
            // Total is the sum of bucket counts; buckets with counts 3 and 5 give "Alles" a count
            // of 8, or 0 without aggregations.
            val total = response?.aggregations?.type?.buckets
                ?.sumOf { it.count } ?: 0
            val filterList = buildList {
                // "Alles" always comes first with order 0, and buckets follow in order 1, 2 and so
                // on.
                add(SearchFilterModel(key = null, title = "Alles", count = total, index = 0))
                response?.aggregations?.type?.buckets?.let { buckets ->
                    addAll(buckets.mapIndexed { index, bucketList ->
                        SearchFilterModel(
                            key = bucketList.key.lowercase(),
                            title = bucketList.key,
                            count = bucketList.count,
                            index = index + 1
                        )
                    })
                }
            }
            // Filters change only after a successful search; a blank query or a failure keeps the
            // previous list.
            mutableFilters.value = filterList
            // Without a hit total, the count falls back to the parsed item count.
            SearchResult(items, response?.hits?.hitsTotal?.value ?: items.size)
        } catch (e: ApiException) {
            Logger.log(e)
            SearchResult(emptyList(), 0)
        } catch (e: Exception) {
            if (e !is CancellationException) Logger.log(e)
            throw e
        }
    }

    private suspend fun parseSearchResults(response: SearchResponse?): List<BaseSectionItem> {
        return buildList {
            // Hits without a source are skipped.
            response?.hits?.hits?.forEach { hit ->
                hit.source?.let {
                    it.isRead = readStateRepository.isArticleRead(it.id.toString())
                    add(it)
                }
            }
        }
    }
}
