/*
 * Shows a horizontal row of search filters, each labeled with its title and count, and highlights
 * the one whose position matches the selected index. The selected index comes from a StateFlow
 * collected as Compose state. Each time it changes, an effect waits for the row's first placement
 * and then scrolls the selected filter into view. Tapping a filter only reports it through
 * onFilterSelected, so the highlight moves only when the caller updates the flow.
 */
package nl.elletec.rng.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.StateFlow

import app.section.model.SearchFilterModel

import nl.elletec.rng.compose.utils.AwaitFirstLayoutModifierKt.rememberAwaitFirstLayoutModifier
import nl.elletec.rtlnieuws.R

@Composable
fun FiltersRow(
    filters: List<SearchFilterModel>,
    selectedFilter: StateFlow<Int>,
    onFilterSelected: (SearchFilterModel) -> Unit,
) {
    val filterListState = rememberLazyListState()
    // The LazyRow's onPlaced modifier below passes its placement to this object, and the effect
    // waits on it before it reads the list's layout info.
    val awaitFirstLayoutModifier = rememberAwaitFirstLayoutModifier(currentComposer, 0)
    val currentSelection by selectedFilter.collectAsState()

    // Keyed on the index, so each new selection cancels any scroll still running for the previous
    // one and starts a fresh one.
    LaunchedEffect(currentSelection) {
        // The row's layout info is only usable after its first layout pass
        awaitFirstLayoutModifier.waitForFirstLayout()
        val layoutInfo = filterListState.layoutInfo
        // visibleItemsInfo holds only the items that are laid out now, so a filter outside the
        // viewport gives null here.
        val selectedItemInfo = layoutInfo.visibleItemsInfo.find { it.index == currentSelection }
        if (selectedItemInfo != null) {
            // Scroll so the selected filter ends up centered in the viewport
            val viewportCenter = layoutInfo.viewportEndOffset / 2
            // Worked example: offset 300, size 100, half of viewportEndOffset 200 gives
            // 300 + 50 - 200 = 150, so the item's center moves onto the viewport center.
            val targetScroll = selectedItemInfo.offset + selectedItemInfo.size / 2 - viewportCenter
            filterListState.animateScrollBy(targetScroll.toFloat())
        } else {
            // An item that is not laid out has no offset to center on, so this scrolls to its
            // index, which brings it to the row's start rather than the center.
            filterListState.animateScrollToItem(currentSelection)
        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .onPlaced { awaitFirstLayoutModifier.onPlaced(it) },
        state = filterListState,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.page_margins),
            vertical = dimensionResource(R.dimen.spacing_default),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The selection is matched by position in filters, so the selected index must follow this
        // list's order; an index outside the list highlights no item.
        itemsIndexed(filters) { index, filter ->
            val isSelected = index == currentSelection

            FilterItem(
                filter = filter,
                selected = isSelected,
                onFilterSelected = onFilterSelected,
            )
        }
    }
}

@Composable
fun FilterItem(
    filter: SearchFilterModel,
    selected: Boolean,
    onFilterSelected: (SearchFilterModel) -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Box(
        modifier = Modifier
            .clickable(onClick = { onFilterSelected(filter) })
            .padding(vertical = 8.dp, horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "${filter.title} (${filter.count})",
            color = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurface
            }
        )
    }
}
