/*
 * Backs a paged program list that is narrowed by a letter filter and a channel, and reports user
 * actions to analytics and Usabilla. Changing selectedIndex or selectedChannel makes pagingFlow
 * collect the single Pager's flow again. The pager's source factory then reads the current filter
 * and channel values to build a new ProgramPagingSource. Picking a channel also loads that
 * channel's letter filters in the background into filterState. The letter and channel methods
 * update state first and only then send events, so the events report the new selection.
 */
package nl.elletec.rtlnl.ui.programlist

import analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import feature.ProgramPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mz.AnalyticsEvent
import mz.AnalyticsSource
import mz.EventAction
import mz.EventElement
import mz.EventScreen
import mz.EventType
import mz.ProgramFilter
import network.NetworkState
import network.NetworkStateHelper
import nl.elletec.rtnl.core.model.FilterModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import usabilla.UsabillaEvent
import usabilla.UsabillaService
import usecase.ProgramListUseCase
import zz.PerformanceProvider

class ProgramListViewModel @Inject constructor(
    private val useCase: ProgramListUseCase,
    private val analyticsService: AnalyticsService,
    private val usabillaService: UsabillaService,
    networkStateHelper: NetworkStateHelper,
    performanceProvider: PerformanceProvider,
) : ViewModel() {
    /**
     * A fixed list of 28 entries. selectedFilter always resolves indices against this list, not
     * against filterState.
     */
    private val filters = createFilters()
    val filterState = MutableStateFlow(filters)
    val selectedIndex = MutableStateFlow(0)
    /**
     * Eager sharing gives this flow a value from the start, so the pager factory and the tracking
     * code can read it at once. The initial value is the "A-Z" entry. An index outside 0..27
     * throws here.
     */
    private val selectedFilter = selectedIndex.map { filters[it] }.stateIn(viewModelScope, SharingStarted.Eagerly, filters[0])
    val selectedChannel = MutableStateFlow(Channels.default())

    /**
     * Each call creates a new paging source with the filter title and channel code it is given.
     */
    private val entryFactory = { filter: String, code: String ->
        ProgramPagingSource(useCase, filter, code, performanceProvider)
    }

    /**
     * Pages hold 10 items. The factory reads the flows' current values, so each new source
     * reflects the latest selection.
     */
    private val channelPager = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            entryFactory(selectedFilter.value.filterTitle, selectedChannel.value.code)
        }
    )

    /**
     * Any new channel or filter emission cancels the previous collection and starts a fresh one on
     * the same pager. cachedIn keeps the loaded pages for the lifetime of viewModelScope.
     */
    val pagingFlow = combine(selectedChannel, selectedFilter) { channel, filter -> channel to filter }.flatMapLatest { channelPager.flow }.cachedIn(viewModelScope)

    val networkState: StateFlow<NetworkState> = networkStateHelper.observeNetworkState()

    fun selectLetter(index: Int) {
        selectedIndex.value = index
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Main,
                screen = EventScreen.PROGRAMS,
                action = EventAction.CLICK,
                element = EventElement.FILTER,
                null,
                null,
                filter = selectedFilter.value.filterTitle,
                programFilter = ProgramFilter.FILTER_A_Z

            )
        )
        trackScreenView()
        usabillaService.sendEvent(UsabillaEvent.FILTER_PROGRAMMA)
    }

    fun createFilters(): List<FilterModel> {
        val letters = mutableListOf<FilterModel>().apply {
            add(FilterModel("A-Z", true))
            add(FilterModel("#", true))
            for (letter in 'A'..'Z') {
                add(FilterModel("$letter", true))
            }
        }
        return letters
    }

    /**
     * Replaces filterState with the use case result. The first argument is always 0. Calls overlap
     * rather than cancel, so the last one to finish wins.
     */
    fun loadLetterFiltersForChannel(channel: String, filter: String) {
        viewModelScope.launch {
            val filters = useCase.getLetterFilters(0, filter, channel)
            filterState.value = filters
        }
    }
    /**
     * For example, filter "A-Z" with channel title "My Channel" gives the screen name
     * "a-z/mychannel".
     */
    fun trackScreenView() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                // Screen name is "<filter>/<channel>", whitespace removed and lowercased
                source = AnalyticsSource.Screen(
                    screenName = "${
                        selectedFilter.value.filterTitle.filterNot { it.isWhitespace() }.lowercase()
                    }/${selectedChannel.value.title.filterNot { it.isWhitespace() }.lowercase()}"
                ),
                screen = EventScreen.PROGRAMS
            )
        )
        usabillaService.sendEvent(UsabillaEvent.SCREEN_VIEW_PROGRAMMA)
    }

    fun selectChannel(channel: Channel) {
        selectedChannel.value = channel
        // "alle" is passed as the filter, whatever letter is currently selected.
        loadLetterFiltersForChannel(channel.code, "alle")
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Main,
                screen = EventScreen.PROGRAMS,
                action = EventAction.CLICK,
                element = EventElement.FILTER,
                null,
                null,
                filter = channel.title,
                programFilter = ProgramFilter.STATION_FILTER

            )
        )
        trackScreenView()
        usabillaService.sendEvent(UsabillaEvent.FILTER_PROGRAMMA)
    }

    fun onScrollBottom() {
        usabillaService.sendEvent(UsabillaEvent.SCROLL_BOTTOM_PROGRAMMA)
    }

    fun onSearchClicked() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Main,
                screen = EventScreen.PROGRAMS,
                action = EventAction.CLICK,
                element = EventElement.SEARCH_BUTTON,
                programFilter = ProgramFilter.NAVIGATION
            )
        )
    }

    /**
     * Wraps around. With three channels, index 2 goes to 0. If the current channel is not in the
     * list, indexOf returns -1, which moves to index 0. Only an empty list reaches the return.
     */
    fun selectNextChannel() {
        val channels = Channels.all()
        channels.indexOf(selectedChannel.value).let { index ->
            selectChannel(channels.getOrNull(if (index == channels.size - 1) 0 else index + 1) ?: return)
        }
    }

    /**
     * With three channels, index 0 goes to 2. An unknown channel gives -1, so the lookup at -2 is
     * null and nothing is selected.
     */
    fun selectPreviousChannel() {
        val channels = Channels.all()
        channels.indexOf(selectedChannel.value).let { index ->
            selectChannel(channels.getOrNull(if (index == 0) channels.size - 1 else index - 1) ?: return)
        }
    }
}
