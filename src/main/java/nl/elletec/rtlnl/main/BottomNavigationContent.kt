/*
 * Draws the bottom navigation bar from the view model's menu items and selected index, collected
 * as Compose state so any change redraws it. A tap selects the item's endpoint and then reports
 * the tap through dispatchMenuItemSelected.
 */
package nl.elletec.rtlnl.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import settings.RtlTheme
import px.BottomNavigationBar

@Composable
fun MainActivity.BottomNavigationContent() {
    val items = viewModel.menuItems.collectAsState().value
    val selectedIndex = viewModel.selectedIndex.collectAsState().value
    BottomNavigationBar(
        modifier = Modifier
            .fillMaxWidth()
            .background(RtlTheme.colors.surface),
        items = items,
        selectedIndex = selectedIndex,
        onItemClick = { item ->
            val selected = viewModel.selectedUrl.value == item.endpointUrl
            item.endpointUrl?.let { viewModel.selectEndpoint(it) }
            dispatchMenuItemSelected(item, selected)
        }
    )
}
