/*
 * Keeps a paged list of video teasers, filtered by a selected channel and a selected day label.
 * The channel and the day index are StateFlows. The init block combines them and loads page 0
 * again whenever either one changes. It also reloads after each network state change that follows
 * the first one. loadMore appends the next page through pageIndex, which becomes -1 once a
 * response says there is no next page. The selection methods also send analytics events and ask
 * for a feedback form. updateFragmentsReadState refreshes the read flags of the loaded videos off
 * the main thread.
 */
package nl.elletec.rtlnl.ui.fragmentenlist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsService

import channels.ChannelModel
import channels.ChannelModels

import dagger.hilt.android.lifecycle.HiltViewModel

import dayfilter.DayModel

import feedback.UsabillaFeedbackForm
import usabilla.UsabillaService

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import loadable.LoadableItemState

import loading.LoadType
import loading.LoadingStateType

import localization.AppLocale

import network.NetworkHelper

import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.main.model.LifecycleObserverCompat
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

import app.readstate.ReadStateRepository

import resources.ResourceProvider

import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.EventAction
import tracking.EventKind
import tracking.EventListType
import tracking.EventRowContentType
import tracking.EventScreen
import tracking.EventType

import usecase.FragmentsListUseCase

import util.noOp

@HiltViewModel
class FragmentsViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val fragmentsListUseCase: FragmentsListUseCase,
    private val analyticsService: AnalyticsService,
    private val usabillaService: UsabillaService,
    private val readStateRepository: ReadStateRepository,
    private val networkHelper: NetworkHelper
) : ViewModel(), LifecycleObserverCompat {

    /**
     * The page to request next: 0 starts over, and -1 means no further pages, so an APPEND returns
     * early.
     */
    private var pageIndex = 0
    /**
     * Guards loadData, so a call made while another load runs returns without loading anything.
     */
    private var isRequestInFlight = false

    /**
     * "EEEE" formats the full weekday name in Dutch, for example "dinsdag".
     */
    private var dayFormat = SimpleDateFormat("EEEE", Locale("NL"))
    /**
     * Property initializers run in declaration order, so dayFormat must be initialized before this
     * line. The labels are built once, from the date on which the ViewModel is created.
     */
    private val dayFilters = createDayFilters()

    /**
     * An index into dayFilters, where 0 is today.
     */
    private val selectedDay = MutableStateFlow(0)
    /**
     * Maps the index to its label. The initial value holds only until the first mapped emission,
     * and Eagerly keeps .value current without a collector.
     */
    private val selectedDayName: StateFlow<String> = selectedDay
        .map { getDayFilters()[it].title }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            "gisteren"
        )

    private val selectedChannel = MutableStateFlow(ChannelModels.defaultModel)
    private val currentChannel: StateFlow<ChannelModel> =
        selectedChannel
            .stateIn(
                viewModelScope, SharingStarted.Eagerly,
                ChannelModels.defaultModel
            )

    /**
     * Holds the load state and the list built up across all loaded pages.
     */
    private val mutableVideoState = MutableStateFlow(LoadableItemState<VideoTeaserItemModel>())
    val videoState = mutableVideoState

    /**
     * True only while a page after the first one is loading, because loadData sets it from
     * pageIndex > 0.
     */
    private val loadingState = mutableStateOf(false)

    init {
        viewModelScope.launch {
            // combine emits once both flows have a value, then again on each change. collectLatest
            // cancels an unfinished load, and the finally block in loadData still clears the
            // in-flight flag.
            currentChannelState.combine(selectedDayName) { channel, day ->
                channel to day
            }.collectLatest { (channel, day) ->
                loadData(channel, day)
            }
        }

        // the VideoTeasers are reloaded on every network state change after the first one
        viewModelScope.launch {
            // Reloads use INITIAL_LOAD, so the list is cleared and paging restarts at page 0.
            networkHelper.isNetworkConnected
                .drop(1)
                .collectLatest { loadData(selectedChannel.value, selectedDayName.value) }
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // Does nothing when pageIndex is -1 or another load is still running.
            loadData(selectedChannel.value, selectedDayName.value, LoadType.APPEND)
        }
    }

    fun selectChannel(channel: ChannelModel) {
        // The init collector reloads on this change. Selecting the same channel again does not
        // emit, because StateFlow skips equal values, but the analytics event below is still sent.
        selectedChannel.value = channel

        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.HomeScreenSource,
                screen = EventScreen.FRAGMENTS,
                action = EventAction.CLICK,
                kind = EventKind.FILTER,
                null,
                null,
                label = channel.label,
                listType = EventListType.STATION_FILTER
            )
        )
        trackScreenView()
        // The feedback form is requested on every channel or day selection.
        openGemistFeedback()
    }

    fun getDayFilters() = dayFilters

    fun selectDay(dayPosition: Int) {
        // dayPosition must be 0..8, the indices of the nine dayFilters, or the mapping into
        // selectedDayName throws.
        selectedDay.value = dayPosition

        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.HomeScreenSource,
                screen = EventScreen.FRAGMENTS,
                action = EventAction.CLICK,
                kind = EventKind.FILTER,
                null,
                null,
                label = selectedDayName.value,
                listType = EventListType.DAY_FILTER
            )
        )
        trackScreenView()
        openGemistFeedback()
    }

    fun selectNextChannel() {
        val channelsList = ChannelModels.channels
        // With 3 channels and the current one at index 2, 2 + 1 = 3 equals the size and wraps to
        // 0. A channel that is not in the list gives -1 + 1 = 0, the first channel.
        var nextIndex = channelsList.indexOf(currentChannel.value) + 1
        if (nextIndex == channelsList.size) nextIndex = 0
        channelsList.getOrNull(nextIndex)?.let { selectChannel(it) }
    }

    fun selectPreviousChannel() {
        val channelsList = ChannelModels.channels
        // Index 0 gives -1, which wraps to the last index. A channel that is not in the list gives
        // -2, so getOrNull returns null and nothing is selected.
        var previousIndex = channelsList.indexOf(currentChannel.value) - 1
        if (previousIndex == -1) previousIndex = channelsList.size - 1
        channelsList.getOrNull(previousIndex)?.let { selectChannel(it) }
    }

    fun trackScreenView() {
        // Whitespace is removed and the text lowercased, so day "Dinsdag" with a channel label "X
        // Y" gives the path "dinsdag/xy".
        val day = selectedDayName.value.filterNot { it.isWhitespace() }.lowercase()
        val channel = currentChannel.value.label.filterNot { it.isWhitespace() }.lowercase()
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.ScreenPath("$day/$channel"),
                screen = EventScreen.FRAGMENTS
            )
        )
    }

    internal fun openGemistFeedback() {
        usabillaService.showFeedbackForm(UsabillaFeedbackForm.FILTER_GEMIST)
    }

    fun trackVideoClick(video: VideoTeaserItemModel) {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.HomeScreenSource,
                screen = EventScreen.FRAGMENTS,
                action = EventAction.CLICK,
                kind = EventKind.VIDEO,
                listType = EventListType.FRAGMENT_LIST,
                title = video.title,
                label = video.title,
                contentType = EventRowContentType.VIDEO,
                contentName = video.title,
                duration = video.duration,
                timestamp = video.timestamp
            )
        )
    }

    fun trackSearchClick() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.HomeScreenSource,
                screen = EventScreen.FRAGMENTS,
                action = EventAction.CLICK,
                kind = EventKind.SEARCH_BUTTON,
                listType = EventListType.NAVIGATION
            )
        )
    }

    internal fun updateFragmentsReadState() {
        viewModelScope.launch {
            // Only a successful load has a list worth updating.
            if (mutableVideoState.value.state == LoadingStateType.SUCCESS) {
                val current = mutableVideoState.value.list
                // Each uuid is looked up on the IO dispatcher. When uuids repeat, associate keeps
                // the last result.
                val readStates = withContext(Dispatchers.IO) {
                    current.associate { video -> video.uuid to readStateRepository.isArticleRead(video.uuid) }
                }
                // The list is read again after the suspension, so pages appended meanwhile are
                // kept. Videos with no entry in readStates stay unchanged.
                val videos = mutableVideoState.value.list.map { video ->
                    readStates[video.uuid]?.let { video.copy(isRead = it) } ?: video
                }
                mutableVideoState.value = mutableVideoState.value.copy(list = videos)
            }
        }
    }

    private fun createDayFilters(): List<DayModel> = mutableListOf<DayModel>().apply {
        // Specific days
        val calendar = Calendar.getInstance()
        // Entry 0 uses the today string and entry 1 the yesterday string. Entries 2..7 are weekday
        // names for 2 to 7 days ago, with the first letter capitalized.
        repeat(8) {
            val day = when (it) {
                0 -> resourceProvider.getString(R.string.fragmenten_filter_today)
                1 -> resourceProvider.getString(R.string.fragmenten_filter_yesterday)
                else -> dayFormat.format(calendar.time)
            }.replaceFirstChar { char -> char.uppercase() }
            add(DayModel(day))
            // Moves the calendar back one day, so entry n shows the date n days ago.
            calendar.add(Calendar.DAY_OF_WEEK, -1)
        }

        // Earlier
        add(DayModel(resourceProvider.getString(R.string.fragmenten_filter_earlier)))
    }

    private suspend fun loadData(
        channel: ChannelModel,
        day: String,
        requestType: LoadType = LoadType.INITIAL_LOAD
    ) {
        // Drops the call while another load runs, or when an append is asked for after the last
        // page.
        if (isRequestInFlight || (requestType == LoadType.APPEND && pageIndex == -1)) {
            return
        }
        isRequestInFlight = true
        try {

        // An initial load resets the page and empties the list before the fetch, while an append
        // keeps both.
        when (requestType) {
            LoadType.INITIAL_LOAD -> {
                pageIndex = 0
                loadingState.value = false
                mutableVideoState.value = LoadableItemState()
            }
            LoadType.APPEND -> noOp()
        }

        loadingState.value = pageIndex > 0

        // The day is lowercased with the app locale, and spaces in the channel text become
        // hyphens, so "a b c" is sent as "a-b-c".
        val result =
            fragmentsListUseCase(
                pageIndex,
                day.lowercase(AppLocale.locale),
                channel.text.replace(" ", "-")
            )

        // On failure, only the state changes to ERROR, and the videos already loaded stay in the
        // list.
        if (result.isSuccess) {
            val response = result.getOrNull()
            // A null response counts as a success with no videos.
            val videos = response?.videoList.orEmpty()
            val paginationInfo = response?.paginationInfo

            mutableVideoState.value =
                mutableVideoState.value.copy(state = LoadingStateType.SUCCESS,
                                             list = mutableVideoState.value.list + videos)
            // Without paginationInfo, pageIndex stays as it is, and the next loadMore requests
            // that same page again.
            paginationInfo?.let { pageIndex = if (it.hasNextPage) pageIndex.inc() else -1 }
        } else {
            // ERROR
            mutableVideoState.value = mutableVideoState.value.copy(state = LoadingStateType.ERROR)
        }

        } finally {
            // Runs on cancellation too, so the collectLatest cancellation in init never leaves the
            // flag set.
            loadingState.value = false
            isRequestInFlight = false
        }
    }

    /**
     * Exposes the selected channel as read-only.
     */
    val currentChannelState: StateFlow<ChannelModel>
        get() = currentChannel

    fun getSelectedDay(): StateFlow<Int> = selectedDay
    fun getLoadingState() = loadingState
    /**
     * Implements LifecycleObserverCompat by returning the injected helper.
     */
    override fun getNetworkHelper(): NetworkHelper = networkHelper
}
