/*
 * Holds the UI state of a program page and sends its analytics and Usabilla events. On creation it
 * reads the "url" entry from the saved state, loads the program through GetProgramUseCase, and
 * reloads it whenever the network helper reports Connected. Each load maps Resource results to
 * UiState and publishes them through uiState. A Success result also triggers a screen-view event
 * built from the first ProgramHeaderModel in the list. The click-tracking methods are independent:
 * each builds one INTERACTION event for the PROGRAM screen from the given item and hands it to
 * AnalyticsService.
 */
package nl.elletec.rtlnl.ui.program

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.lazy.LazyListState
import javax.inject.Inject

import usabilla.UsabillaEvent
import usabilla.UsabillaService

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ui.UiState

import network.NetworkState
import network.NetworkStateHelper

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

import analytics.AnalyticsService

import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.AssetType
import tracking.ContentBlockType
import tracking.ContentType
import tracking.EventAction
import tracking.EventScreen
import tracking.EventType

import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramHeaderModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.PromoBlockModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

import result.Resource

import usecase.GetProgramUseCase

class ProgramViewModel
    @Inject
    constructor(
        private val getProgramUseCase: GetProgramUseCase,
        savedStateHandle: SavedStateHandle,
        private val analyticsService: AnalyticsService,
        private var usabillaService: UsabillaService,
        private val networkStateHelper: NetworkStateHelper,
    ) : ViewModel() {
        // Starts as Loading so the screen shows progress before the first result; only loadData
        // and refreshReadStates write to it.
        private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
        val uiState: StateFlow<UiState> get() = _uiState

        // Null when the saved state has no "url" entry; then init and reloadProgram start no load.
        private val programUrl: String? = savedStateHandle["url"]

        // Kept in the ViewModel so the scroll position of the program list outlives recomposition
        // and configuration changes.
        val listState = LazyListState()

        // While true, trackScreenView sends nothing; resetScreenViewFlag clears it again.
        private var suppressScreenView: Boolean = false

        // The running load, kept so a new loadData call can cancel it and two collections never
        // write uiState at once.
        private var loadJob: Job? = null

        init {
            programUrl?.let { loadData(it) }

            // Reload the program whenever the network reports the connected state
            viewModelScope.launch {
                networkStateHelper.networkState.collectLatest {
                    if (it is NetworkState.Connected) {
                        // reloadProgram only launches a new coroutine and returns; loadData
                        // cancels any earlier load before starting the new one.
                        reloadProgram()
                    }
                }
            }
        }

        // posInCollection is filled with the teaser label and urlClicked with its analytics URL;
        // the block type is fixed to TITLES_STRIP.
        fun trackArticleTeaserClick(articleTeaser: ArticleTeaserItemModel) {
            val event =
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Title(articleTeaser.title),
                    screen = EventScreen.PROGRAM,
                    element = EventAction.CLICK,
                    assetType = AssetType.ARTICLE,
                    title = articleTeaser.title,
                    urlClicked = articleTeaser.urlForAnalytics,
                    urlClickedTitle = articleTeaser.interactionTitle,
                    contentBlockType = ContentBlockType.TITLES_STRIP,
                    posInCollection = articleTeaser.label,
                )
            analyticsService.trackEvent(event)
        }

        // The header call-to-action is counted as position 0; its title is null when the header
        // has no call to action.
        fun trackProgramHeaderClick(programHeader: ProgramHeaderModel) {
            val event =
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Title(programHeader.programTitle),
                    screen = EventScreen.PROGRAM,
                    element = EventAction.CLICK,
                    assetType = AssetType.BUTTON,
                    position = 0,
                    title = programHeader.callToAction?.title,
                    contentBlockType = ContentBlockType.HEADER,
                )
            analyticsService.trackEvent(event)
        }

        // Called on every Success result of a load, so a reload after reconnecting sends another
        // screen view unless the flag is set.
        fun trackScreenView(programTitle: String) {
            if (!suppressScreenView) {
                val event =
                    AnalyticsEvent(
                        type = EventType.SCREEN_VIEW,
                        source = AnalyticsSource.Title(programTitle),
                        screen = EventScreen.PROGRAM,
                    )
                analyticsService.trackEvent(event)
            }
        }

        fun resetScreenViewFlag() {
            suppressScreenView = false
        }

        // urlClicked is filled with the thumbnail and posInCollection with the program title.
        fun trackProgramTeaserClick(program: ProgramTeaserModel) {
            val event =
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Title(program.title),
                    screen = EventScreen.PROGRAM,
                    element = EventAction.CLICK,
                    assetType = AssetType.PROGRAM,
                    title = program.title,
                    urlClicked = program.thumb,
                    urlClickedTitle = program.interactionTitle,
                    contentBlockType = program.interactionElements,
                    posInCollection = program.title,
                )
            analyticsService.trackEvent(event)
        }

        // Promo clicks carry only a title and a fixed in-article block type, with no URL or
        // position.
        fun trackPromoBlockClick(promoBlock: PromoBlockModel) {
            val event =
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Title(promoBlock.title),
                    screen = EventScreen.PROGRAM,
                    element = EventAction.CLICK,
                    assetType = AssetType.PROMO,
                    title = promoBlock.title,
                    contentBlockType = ContentBlockType.IN_ARTICLE_CONTENT_BLOCK,
                )
            analyticsService.trackEvent(event)
        }

        // The title doubles as assetId; duration and timestamp are passed through unchanged.
        fun trackVideoTeaserClick(videoTeaser: VideoTeaserItemModel) {
            val event =
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Title(videoTeaser.title),
                    screen = EventScreen.PROGRAM,
                    element = EventAction.CLICK,
                    assetType = AssetType.VIDEO,
                    title = videoTeaser.title,
                    urlClickedTitle = videoTeaser.interactionTitle,
                    contentBlockType = videoTeaser.interactionElements,
                    assetId = videoTeaser.title,
                    contentType = ContentType.VIDEO,
                    videoDuration = videoTeaser.duration,
                    videoTimestamp = videoTeaser.timestamp,
                )
            analyticsService.trackEvent(event)
        }

        // Only the first ProgramHeaderModel counts; a list without one, or whose header title is
        // null, sends no screen view.
        fun trackScreenViewFromItems(items: List<ItemModel>) {
            items.filterIsInstance<ProgramHeaderModel>().firstOrNull()?.programTitle?.let { title ->
                trackScreenView(title)
            }
        }

        fun loadData(url: String) {
            // Cancelling first means that two quick calls, such as the init load followed by a
            // Connected emission, leave just one collection alive.
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                // Each call cancels the previous collection, so only the latest flow updates the
                // state.
                getProgramUseCase.getProgram(url).map { result ->
                    when (result) {
                        is Resource.Error -> UiState.Error
                        is Resource.Success -> {
                            // Runs inside the map step, so the screen view is sent before the
                            // Success state reaches uiState.
                            trackScreenViewFromItems(result.data)
                            UiState.Success(result.data)
                        }
                        // Error carries no detail from the Resource, so the UI only learns that
                        // loading failed.
                        Resource.Loading -> UiState.Loading
                    }
                }.collectLatest { value ->
                    _uiState.value = value
                }
            }
        }

        // Goes through loadData so it shares the cancellation of any load still running.
        fun reloadProgram() {
            programUrl?.let { loadData(it) }
        }

        // Does nothing unless the current state is Success; Loading and Error states are left as
        // they are.
        fun refreshReadStates() {
            viewModelScope.launch {
                val currentState = uiState.value
                if (currentState is UiState.Success) {
                    val updatedItems = getProgramUseCase.updateReadStates(currentState.items)
                    // The new list is built from the state read before the update call, so it
                    // is written only if no load changed the state in between.
                    _uiState.compareAndSet(currentState, UiState.Success(updatedItems))
                }
            }
        }

        // Does not check suppressScreenView, so this event is sent on every call.
        fun trackUsabillaProgramDetail() {
            usabillaService.sendEvent(UsabillaEvent.SCREEN_VIEW_PROGRAM_DETAIL)
        }
    }
