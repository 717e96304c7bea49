package nl.elletec.rng.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import nl.elletec.rng.data.entity.BaseSectionItem

/**
 * The search page: the query field with its close button, the result-type filters of the last
 * search, and the results, fetched page by page while the list scrolls.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    closeSearch: () -> Unit,
    onTeaserClicked: (BaseSectionItem) -> Unit,
) {
    val query by viewModel.queryFlow.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val results = viewModel.pagedSearchResults.collectAsLazyPagingItems()

    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        TextField(
            value = query,
            onValueChange = viewModel::onQueryChanged,
            placeholder = SearchComposables.searchHintContent,
            trailingIcon = { IconButton(onClick = closeSearch, content = SearchComposables.closeIconContent) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (filters.isNotEmpty()) {
            FiltersRow(filters, viewModel.pageIndexFlow, viewModel::selectFilter)
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(results.itemCount) { index ->
                results[index]?.let { teaser ->
                    Text(
                        text = teaser.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onTeaserClicked(teaser) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                }
            }
        }
    }
}
