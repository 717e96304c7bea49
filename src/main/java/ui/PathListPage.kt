/*
 * Draws the programme list from the view models' flows, collected as state, so each new value
 * recomposes the page. The main view model's font size wraps the page in AppTheme. Station and
 * letter chips and the horizontal swipe call back into ProgramListViewModel, which changes the
 * paging data and the selections collected here. The body then picks, in a fixed order, the
 * offline view, the loading view, the error view or the list.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import components.FilterChipRow
import components.LoadingView
import components.OfflineView
import components.TeaserRow
import components.horizontalSwipe
import network.NetworkState
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtlnl.ui.programlist.ProgramListViewModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import theme.AppTheme
import nl.elletec.rtlnl.ui.programlist.Channels

/**
 * The back button shows only when mainViewModel.isUrlMissing returns true for this path.
 */
private const val PATH = "/programmas"

/**
 * The programme list: the stations and the letters to filter on, then the programmes, a page at a
 * time. A swipe over the list goes to the next or previous station. A programme opens through
 * [onProgramClick]; the bar's search button calls [onSearchClick], and its back button ([onBack])
 * shows when the list was opened from another page than the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PathListPage(
    viewModel: ProgramListViewModel,
    mainViewModel: MainViewModel,
    onProgramClick: (ProgramTeaserModel) -> Unit,
    onSearchClick: () -> Unit,
    onBack: () -> Unit,
) {
    // The font size is collected outside AppTheme, so a new size rebuilds the theme with the new
    // font scale.
    val fontSize by mainViewModel.fontSizeState.collectAsState()
    AppTheme(fontSize = fontSize) {
        // itemCount and loadState are read from this below, and reading them recomposes the page
        // as pages load.
        val programs = viewModel.pagingFlow.collectAsLazyPagingItems()
        val filters by viewModel.filterState.collectAsState()
        val selectedIndex by viewModel.selectedIndex.collectAsState()
        val channel by viewModel.selectedChannel.collectAsState()
        val networkState by viewModel.networkState.collectAsState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.programs_title), color = AppTheme.colors.primaryText) },
                    navigationIcon = {
                        if (mainViewModel.isUrlMissing(PATH)) {
                            IconButton(onClick = onBack) {
                                Icon(painterResource(R.drawable.ic_arrow_back_black), stringResource(R.string.newest_back))
                            }
                        }
                    },
                    actions = {
                        IconButton(onClick = onSearchClick) {
                            Icon(painterResource(R.drawable.ic_search), stringResource(R.string.newest_search))
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background),
                )
            },
            containerColor = AppTheme.colors.background,
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // indexOf gives -1 when the selected channel is not in the list. A tapped chip
                // index maps back through the same list, so the two stay in step.
                val channels = Channels.all()
                FilterChipRow(
                    labels = channels.map { it.title },
                    selected = channels.indexOf(channel),
                    onSelect = { viewModel.selectChannel(channels[it]) },
                )
                // The enabled check uses != false, so a filter whose isEnabled is null, or an
                // index with no filter, counts as enabled.
                FilterChipRow(
                    labels = filters.map { it.filterTitle },
                    selected = selectedIndex,
                    onSelect = viewModel::selectLetter,
                    enabled = { filters.getOrNull(it)?.isEnabled != false },
                )
                // One modifier is shared by all four bodies, so swiping also changes station on
                // the offline, loading and error views. A left swipe selects the next station.
                val listModifier = Modifier.fillMaxSize().horizontalSwipe(
                    onSwipeLeft = viewModel::selectNextChannel,
                    onSwipeRight = viewModel::selectPreviousChannel,
                )
                // The order decides which view shows. When disconnected, items already loaded
                // still show if no refresh is loading or failed. A refresh in progress shows the
                // loading view even when items exist.
                when {
                    programs.itemCount == 0 && networkState == NetworkState.Disconnected -> OfflineView(listModifier)
                    programs.loadState.refresh is LoadState.Loading -> LoadingView(listModifier)
                    // retry asks the paging items to retry the load that failed.
                    programs.loadState.refresh is LoadState.Error -> Column(listModifier.padding(16.dp)) {
                        Text(stringResource(R.string.newest_load_error), color = AppTheme.colors.primaryText)
                        Button(onClick = programs::retry) { Text(stringResource(R.string.newest_retry)) }
                    }
                    else -> LazyColumn(listModifier) {
                        // Reading programs[index] also lets paging load further pages as the list
                        // nears its end. A null placeholder draws nothing.
                        items(programs.itemCount) { index ->
                            val program = programs[index] ?: return@items
                            TeaserRow(teaser = program, info = null, onClick = { onProgramClick(program) })
                            // The last programme in view tells the feedback service the bottom was reached.
                            if (index == programs.itemCount - 1 && programs.loadState.append.endOfPaginationReached) {
                                // The effect is keyed on itemCount, so onScrollBottom runs once
                                // per item count and not on every recomposition.
                                LaunchedEffect(programs.itemCount) { viewModel.onScrollBottom() }
                            }
                        }
                    }
                }
            }
        }
    }
}
