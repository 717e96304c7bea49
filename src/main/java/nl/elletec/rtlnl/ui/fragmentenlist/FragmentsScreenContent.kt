package nl.elletec.rtlnl.ui.fragmentenlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import channels.ChannelModels
import components.FilterChipRow
import components.LoadingView
import components.TeaserRow
import components.horizontalSwipe
import loading.LoadingStateType
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.MainViewModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import theme.AppTheme

private const val PATH = "/fragmenten"

/**
 * The video clips list: the stations and the days to filter on, then the clips, a page at a time
 * (the next page loads when the last clip comes into view). A swipe over the list goes to the next
 * or previous station. A clip opens through [onFragmentClick]; the bar's search button calls
 * [onSearchClick], and its back button ([collapseTabs]) shows when the list was opened from another
 * page than the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FragmentsScreenContent(
    viewModel: FragmentsViewModel,
    mainViewModel: MainViewModel,
    onSearchClick: () -> Unit,
    onFragmentClick: (VideoTeaserItemModel) -> Unit,
    collapseTabs: () -> Unit,
) {
    val fontSize by mainViewModel.fontSizeState.collectAsState()
    AppTheme(fontSize = fontSize) {
        val videos by viewModel.videoState.collectAsState()
        val channel by viewModel.currentChannelState.collectAsState()
        val selectedDay by viewModel.getSelectedDay().collectAsState()
        val loadingMore by viewModel.getLoadingState()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.fragments_title), color = AppTheme.colors.primaryText) },
                    navigationIcon = {
                        if (mainViewModel.isUrlMissing(PATH)) {
                            IconButton(onClick = collapseTabs) {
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
                val channels = ChannelModels.channels
                FilterChipRow(
                    labels = channels.map { it.label },
                    selected = channels.indexOf(channel),
                    onSelect = { viewModel.selectChannel(channels[it]) },
                )
                FilterChipRow(
                    labels = viewModel.getDayFilters().map { it.title },
                    selected = selectedDay,
                    onSelect = viewModel::selectDay,
                )
                val listModifier = Modifier.fillMaxSize().horizontalSwipe(
                    onSwipeLeft = viewModel::selectNextChannel,
                    onSwipeRight = viewModel::selectPreviousChannel,
                )
                when {
                    videos.state == LoadingStateType.ERROR && videos.list.isEmpty() -> Box(listModifier.padding(16.dp)) {
                        Text(stringResource(R.string.newest_load_error), color = AppTheme.colors.primaryText)
                    }
                    videos.state == LoadingStateType.LOADING -> LoadingView(listModifier)
                    videos.list.isEmpty() -> Box(listModifier.padding(16.dp)) {
                        Text(stringResource(R.string.newest_no_items), color = AppTheme.colors.primaryText)
                    }
                    else -> LazyColumn(listModifier) {
                        itemsIndexed(videos.list) { index, video ->
                            TeaserRow(teaser = video, info = listOfNotNull(video.duration, video.timestamp).joinToString(" · "), onClick = {
                                onFragmentClick(video)
                            })
                            if (index == videos.list.lastIndex) {
                                LaunchedEffect(videos.list.size) { viewModel.loadMore() }
                            }
                        }
                        if (loadingMore) {
                            item {
                                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
