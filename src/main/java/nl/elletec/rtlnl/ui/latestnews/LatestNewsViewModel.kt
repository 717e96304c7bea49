/*
 * Drives a paged latest-news list loaded page by page from LatestNewsUseCase. Status and items are
 * published through a StateFlow, and the request in progress through Compose state. Network
 * changes trigger a first-page load. refreshIfStale reloads once the refresh interval has passed
 * since the last first-page load. loadItems handles initial, refresh and append requests behind
 * one isLoading guard. Helper methods send analytics events tagged with the latest-news source.
 */
package nl.elletec.rtlnl.ui.latestnews

import ads.AdManager

import analytics.AnalyticsService

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import consent.ConsentService

import dagger.hilt.android.lifecycle.HiltViewModel

import datetime.DateUtils

import events.AnalyticsEvent
import events.AnalyticsSource
import events.ContentType
import events.EventAction
import events.EventScreen
import events.EventType
import events.InteractionElements
import events.TitleType

import formatting.TimeFormatMode
import formatting.TimeFormatter

import hooks.RequestHooks

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import loading.LoadStatus
import loading.RequestType

import network.NetworkHelper
import network.NetworkState

import nl.elletec.rtlnl.main.model.LifecycleObserverCompat
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

import resources.ResourceProvider

import state.LatestNewsUiState
import state.refreshIntervalMillis

import usecase.LatestNewsUseCase

@HiltViewModel
class LatestNewsViewModel @Inject constructor(
    private val latestNewsUseCase: LatestNewsUseCase,
    private val analyticsService: AnalyticsService,
    private val resourceProvider: ResourceProvider,
    consentService: ConsentService,
    dpgAdManager: AdManager,
    private val networkHelper: NetworkHelper,
) : ViewModel(), LifecycleObserverCompat {

    val adManager = dpgAdManager.adProvider

    /**
     * Formats times relative to now through DateUtils. REFRESH loads switch it back to the default
     * mode, and refresh can reset it.
     */
    private val textFormatter = TimeFormatter { time -> DateUtils.formatRelative(resourceProvider, time) }

    val consentState = consentService.consentState

    val consentText = consentService.consentText

    private val mutableUiState = MutableStateFlow(LatestNewsUiState())
    private val uiState = mutableUiState.asStateFlow()

    /**
     * Next page to fetch. A value of -1 means the last page has been loaded. INITIAL_LOAD and
     * REFRESH set it back to 0.
     */
    private var pageIndex = 0
    /**
     * Stops a second loadItems run from fetching while one is in progress. It is cleared before
     * the result is applied.
     */
    private var isLoading = false
    /**
     * Starts at Long.MAX_VALUE, so the current time minus it is far below zero and below any
     * non-negative interval. As a result, refreshIfStale does nothing until a first-page load has
     * finished.
     */
    private var lastLoadTime: Long = Long.MAX_VALUE

    /**
     * Holds the request type in progress and goes back to IDLE when a load ends or is skipped.
     */
    val loadState = mutableStateOf(RequestType.INITIAL_LOAD)

    init {
        viewModelScope.launch {
            // collectLatest cancels handling of the previous state when a new one arrives. On
            // Connected the list is reloaded. On any other state it is reloaded only while the UI
            // still shows LOADING.
            networkHelper.networkState.collectLatest { networkState ->
                if (networkState is NetworkState.Connected) {
                    loadInitialData()
                } else if (mutableUiState.value.status == LoadStatus.LOADING) {
                    loadInitialData()
                }
            }
        }
    }

    override fun getNetworkHelper(): NetworkHelper = networkHelper

    fun getTextFormatter(): TimeFormatter = textFormatter

    fun getUiState() = uiState

    fun refreshIfStale() {
        val currentTime = System.currentTimeMillis()
        // Skips if the last first-page load is younger than refreshIntervalMillis or the UI still
        // shows LOADING. For example, with a 60000 ms interval and a load 30000 ms ago, nothing
        // happens.
        if (currentTime - lastLoadTime < refreshIntervalMillis() || uiState.value.status == LoadStatus.LOADING) {
            return
        }
        loadInitialData()
    }

    fun loadInitialData() {
        viewModelScope.launch {
            loadItems(requestType = RequestType.INITIAL_LOAD)
        }
    }

    /**
     * This is not a suspend function. It launches its own coroutine and returns at once, so
     * callers cannot wait for the load.
     */
    fun loadItems(requestType: RequestType) {
        viewModelScope.launch {
            if (isLoading) return@launch

            loadState.value = requestType
            isLoading = true

            when (requestType) {
                RequestType.INITIAL_LOAD -> {
                    pageIndex = 0
                    // Initial loads clear the list and show LOADING. REFRESH keeps the current
                    // items visible until they are replaced.
                    mutableUiState.value = mutableUiState.value.copy(LoadStatus.LOADING, emptyList())
                }
                RequestType.REFRESH -> pageIndex = 0
                else -> RequestHooks.onOtherRequestType()
            }

            // A negative page index means the last page has already been loaded
            if (pageIndex < 0) {
                isLoading = false
                loadState.value = RequestType.IDLE
                return@launch
            }

            val latestNewsData = latestNewsUseCase.getLatestNews(pageIndex, "navigation", "/net-binnen")

            isLoading = false

            // Only first-page loads count as fresh data for refreshIfStale.
            if (pageIndex == 0) {
                lastLoadTime = System.currentTimeMillis()
            }
            val content = latestNewsData.items

            // APPEND adds the new page to the existing items; every other request type replaces
            // them.
            mutableUiState.value = if (requestType == RequestType.APPEND) {
                mutableUiState.value.copy(LoadStatus.SUCCESS, mutableUiState.value.items + content)
            } else {
                mutableUiState.value.copy(LoadStatus.SUCCESS, content)
            }

            if (requestType == RequestType.REFRESH) {
                textFormatter.setMode(TimeFormatMode.Default)
            }

            // If there is a next page and this page had items, the index moves on, so page 0 with
            // 20 items gives 1. An empty page keeps the same index, so the next APPEND asks again.
            // No next page sets -1, so later appends stop early.
            if (latestNewsData.pageInfo.hasNextPage) {
                if (latestNewsData.items.isNotEmpty()) {
                    pageIndex++
                }
            } else {
                pageIndex = -1
            }

            loadState.value = RequestType.IDLE
        }
    }

    /**
     * loadItems returns as soon as its coroutine is launched, so reset runs before the new items
     * arrive.
     */
    fun refresh(clearCache: Boolean = true) {
        viewModelScope.launch {
            loadItems(RequestType.REFRESH)
            if (clearCache) {
                textFormatter.reset()
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        analyticsService.track(event)
    }

    /**
     * Each tracking helper tags its event with the LatestNews source and the RUBRIEKEN screen.
     * Click events also carry the teaser's title, analytics URL, interaction details and label.
     */
    fun trackArticleClick(articleTeaser: ArticleTeaserItemModel) {
        trackEvent(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.LatestNews,
                screen = EventScreen.RUBRIEKEN,
                eventAction = EventAction.CLICK,
                eventContentType = ContentType.ARTICLE,
                eventContentTitle = articleTeaser.title,
                eventContentId = articleTeaser.urlForAnalytics,
                eventInteractionTitle = articleTeaser.interactionTitle,
                eventInteractionElements = InteractionElements.TITLES_STRIP,
                eventContentCategory = articleTeaser.label
            )
        )
    }

    fun trackScreenView() {
        trackEvent(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.LatestNews,
                screen = EventScreen.RUBRIEKEN,
            )
        )
    }

    /**
     * Video clicks send the title as both eventContentTitle and contentTitle, along with the
     * duration and timestamp.
     */
    fun trackVideoClick(videoTeaser: VideoTeaserItemModel) {
        trackEvent(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.LatestNews,
                screen = EventScreen.RUBRIEKEN,
                eventAction = EventAction.CLICK,
                eventContentType = ContentType.VIDEO,
                eventInteractionElements = videoTeaser.interactionElements,
                eventInteractionTitle = videoTeaser.interactionTitle,
                eventContentTitle = videoTeaser.title,
                interactionTitleType = TitleType.VIDEO,
                contentTitle = videoTeaser.title,
                videoDuration = videoTeaser.duration,
                videoTimeline = videoTeaser.timestamp
            )
        )
    }

}
