/*
 * Backs a section screen. It reads a "url" argument, loads that section's items through
 * sectionUseCase, and publishes the result as StateFlows for the UI, along with breaking news,
 * ad-free, consent and network state. Loading runs from the init network collector or refreshData,
 * through a collector on urlFlow, into loadItems. The first page goes through handleResult, and
 * later pages are appended inside loadItems. The mutable fields pageIndex, isLoading, totalPages
 * and lastLoadTime are shared between these paths and decide which branch each load takes.
 * updateEndpointUrl changes urlFlow, which causes a new load while the refreshData collector is
 * running.
 */
package nl.elletec.rtlnl.ui.section

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rtnl.core.model.PageTheme
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.AutoscalableBlockModel
import nl.elletec.rtnl.core.model.listitem.BreakingNewsModel
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.PromoBlockModel
import nl.elletec.rtnl.core.model.listitem.TaxonomyBlockModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import nl.elletec.rtlnieuws.R

class SectionViewModel @Inject constructor(
    private val sectionUseCase: SectionUseCase,
    savedStateHandle: SavedStateHandle,
    private val analyticsService: AnalyticsService,
    private val readStateRepository: ReadStateRepository,
    private val dpgAdManager: DpgAdManager,
    private val resourceProvider: ResourceProvider,
    private val networkHelper: NetworkHelper,
    adFreeManager: AdFreeManager,
    private val breakingNewsUseCase: BreakingNewsUseCase,
    consentService: ConsentService,
    private val preferences: Preferences
) : ViewModel() {
    /**
     * Falls back to "/nieuws" when no "url" argument is saved. It stays fixed for the ViewModel's
     * lifetime, so pageTheme and titleResources are computed once from it and never from later
     * urlFlow values.
     */
    private val url: String = savedStateHandle["url"] ?: "/nieuws"

    /**
     * Starts at url and is changed only by updateEndpointUrl; the collector started in refreshData
     * reloads the list for each new value.
     */
    private val _urlFlow: MutableStateFlow<String> = MutableStateFlow(url)
    private val urlFlow: StateFlow<String> = _urlFlow.asStateFlow()

    /**
     * Uses a prefix match, so "/boulevard/video" gives Boulevard. It only seeds the first UiState;
     * a successful load replaces it with data.theme.
     */
    private val pageTheme: PageTheme = when {
        url.startsWith("/boulevard") -> PageTheme.Boulevard
        url.startsWith("/nieuws") -> PageTheme.News
        else -> PageTheme.None
    }

    /**
     * Uses an exact match, so "/nieuws/binnenland" gives null to null. The first value is a
     * drawable and the second is its content-description string.
     */
    private val titleResources: Pair<Int?, Int?> = when (url) {
        "/tv" -> R.drawable.ic_title_tv to R.string.content_description_rtl_tv
        "/nieuws" -> R.drawable.ic_title_nieuws to R.string.content_description_rtl_nieuws
        "/boulevard" -> R.drawable.ic_title_boulevard to R.string.content_description_rtl_boulevard
        else -> null to null
    }

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(pageTheme = pageTheme))
    private val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Relative times in the list are formatted with resourceProvider, turning timestamps into
     * localized strings.
     */
    private val listState: SimpleListState = SimpleListState(relativeTimeFormatter = { timeMillis ->
        RelativeTime.format(resourceProvider, timeMillis)
    })

    private val _breakingNews: MutableStateFlow<BreakingNewsModel?> = MutableStateFlow(null)
    private val breakingNewsFlow: StateFlow<BreakingNewsModel?> = _breakingNews

    /**
     * Holds the ad-free flag from adFreeManager and is exposed through getNetworkState.
     */
    private val _networkStatus: StateFlow<Boolean> = adFreeManager.isAdFree()

    private val _consentState: StateFlow<Map<ConsentType, Boolean>> = consentService.consentState()

    private val _consentString: StateFlow<String> = consentService.consentString()

    /**
     * Set to the request's type when loadItems starts, and set back to IDLE once that load has
     * finished or found nothing to do.
     */
    private val _requestType: MutableState<RequestType> = mutableStateOf(RequestType.INITIAL_LOAD)

    private val _isOnline: StateFlow<NetworkState> = networkHelper.networkState()

    /**
     * A value of 0 means the next load fetches the first page. A positive value is the next page
     * to fetch. -1 means the last page was reached, so the paging branch is skipped.
     */
    private var pageIndex: Int = 0
    /**
     * Checked and set inside the coroutine launched by loadItems; a call made while it is true
     * returns without loading.
     */
    private var isLoading: Boolean = false
    /**
     * Stays -1 until a first page succeeds, and the paging branch in loadItems requires a value
     * above 0.
     */
    private var totalPages: Int = -1
    /**
     * Starting at Long.MAX_VALUE makes the elapsed time in refreshIfStale negative, so nothing
     * counts as stale before the first load.
     */
    private var lastLoadTime: Long = Long.MAX_VALUE
    /**
     * Titles of strip and promo blocks already reported as shown, so each title is tracked once
     * per ViewModel.
     */
    private val readTitles = mutableSetOf<String>()
    /**
     * The current collector on urlFlow, kept so that refreshData can cancel it before starting
     * another.
     */
    private var urlCollectorJob: Job? = null

    init {
        viewModelScope.launch {
            // collectLatest handles each network state. Connected always reloads. Any other state
            // reloads only if the screen is still in LOADING status.
            networkHelper.networkState()
                .collectLatest {
                    when (it) {
                        is NetworkState.Connected -> {
                            refreshData()
                        }
                        else -> {
                            if (_uiState.value.status == LoadStatus.LOADING) {
                                refreshData()
                            }
                        }
                    }
                }
        }
    }

    fun getAdSlot(): AdSlot = dpgAdManager.adSlot()

    fun getListState(): SimpleListState = listState

    fun getUiStateFlow(): StateFlow<UiState> = uiStateFlow

    /**
     * Returns the same set that trackBlockClick adds to, so changes made by callers affect later
     * tracking.
     */
    fun getReadTitles(): MutableSet<String> = readTitles

    fun getTitleResources(): Pair<Int?, Int?> = titleResources

    fun getUrlFlow(): StateFlow<String> = urlFlow

    fun refreshIfStale() {
        // The elapsed time is in milliseconds, because both operands come from
        // System.currentTimeMillis.
        val stale = System.currentTimeMillis() - lastLoadTime >= Staleness.DURATION
        if (stale && _uiState.value.status != LoadStatus.LOADING) {
            refreshData()
        }
    }

    fun getBreakingNews(): StateFlow<BreakingNewsModel?> = breakingNewsFlow

    fun getNetworkState(): StateFlow<Boolean> = _networkStatus

    fun getOnlineState(): StateFlow<NetworkState> = _isOnline

    fun getConsentState(): StateFlow<Map<ConsentType, Boolean>> = _consentState

    fun getConsentString(): StateFlow<String> = _consentString

    fun getRequestType(): MutableState<RequestType> = _requestType

    fun fetchBreakingNews() {
        viewModelScope.launch {
            // Replaces the breaking-news value with whatever fetch returns, including null.
            _breakingNews.value = breakingNewsUseCase.fetch()
        }
    }

    fun loadItems(
        path: String? = null,
        loadType: RequestType = RequestType.INITIAL_LOAD
    ) {
        // Without a path, the current urlFlow value is used. It is read before the coroutine
        // launches, so it is the URL at the moment of the call.
        val loadUrl = path ?: _uiState.value.let {
            urlFlow.value
        }

        viewModelScope.launch {
            // Skips this call while another load is running.
            if (isLoading) {
                return@launch
            }
            _requestType.value = loadType
            isLoading = true

            when (loadType) {
                RequestType.INITIAL_LOAD -> {
                    pageIndex = 0
                    // The initial load clears the list and shows LOADING. REFRESH only resets the
                    // page, so the old items stay visible until the result arrives.
                    _uiState.value = _uiState.value.copy(status = LoadStatus.LOADING, items = emptyList())
                }
                RequestType.REFRESH -> {
                    pageIndex = 0
                }
                else -> {
                    onUnhandledBranch()
                }
            }
            // Both INITIAL_LOAD and REFRESH reset pageIndex to 0, so the paging branch below runs
            // only for other request types.
            if (pageIndex == 0) {
                sectionUseCase.loadFirst(path = loadUrl).let(::handleResult)
            } else if (pageIndex > 0 && totalPages > 0) {
                val taxonomyBlock: TaxonomyBlockModel? =
                    sectionUseCase.load(totalPages = totalPages, path = loadUrl, pageIndex = pageIndex)
                // Cleared before the empty check so that a null or empty page does not block later
                // loads.
                isLoading = false
                if (taxonomyBlock == null || taxonomyBlock.items.isEmpty()) {
                    return@launch
                }
                lastLoadTime = System.currentTimeMillis()
                // Append the next page, dropping items that are already shown
                _uiState.value = _uiState.value.copy(
                    items = (_uiState.value.items + taxonomyBlock.items).distinctBy { it.id }
                )
                // Advances to the next page, or sets -1 so later calls take the final else branch.
                // For example, page 2 with hasNextPage false gives -1.
                if (taxonomyBlock.paginationModel.hasNextPage) {
                    pageIndex += 1
                } else {
                    pageIndex = -1
                }
                _requestType.value = RequestType.IDLE
            } else {
                // Reached when pageIndex is -1 or totalPages is still 0 or less; it only releases
                // the loading flag and goes back to IDLE.
                isLoading = false
                _requestType.value = RequestType.IDLE
            }
        }
    }

    private fun handleResult(result: Result<SectionData>) {
        // Runs on success and on failure alike. After a first load pageIndex goes from 0 to 1, the
        // loading flag is released and the staleness clock restarts.
        pageIndex += 1
        isLoading = false
        lastLoadTime = System.currentTimeMillis()

        when {
            result.isSuccess -> {
                // A success that holds null returns here, after the counters above are updated but
                // with UiState left as it was.
                val data = result.getOrNull() ?: return
                // Builds a new UiState rather than copying the old one, so every field comes from
                // the first page's data.
                _uiState.value = UiState(
                    status = LoadStatus.SUCCESS,
                    title = data.title,
                    menuItems = data.menuItems,
                    page = data.page,
                    pageTheme = data.theme,
                    items = data.items
                )
                listState.refresh(ListType.DEFAULT)
                // Stored so that later page requests in loadItems can pass it to
                // sectionUseCase.load.
                totalPages = data.totalPages
                _requestType.value = RequestType.IDLE
            }
            result.isFailure -> {
                // The error state keeps only the status. Items, title, menu and theme return to
                // UiState defaults.
                _uiState.value = UiState(status = LoadStatus.ERROR)
                listState.refresh(ListType.DEFAULT)
                _requestType.value = RequestType.IDLE
            }
        }
    }

    fun pullFreshData() {
        viewModelScope.launch {
            // loadItems only launches a coroutine and returns, so listState.clear() runs before
            // the refreshed data arrives.
            loadItems(loadType = RequestType.REFRESH)
            listState.clear()
        }
    }

    fun refreshData() {
        // Cancelling first keeps a single collector on urlFlow. A StateFlow emits its current
        // value to a new collector, so this loads the current URL at once.
        urlCollectorJob?.cancel()
        urlCollectorJob = viewModelScope.launch {
            urlFlow.collectLatest { url ->
                loadItems(url, RequestType.INITIAL_LOAD)
            }
        }

        // Breaking news is fetched again on every refresh, alongside the section load.
        fetchBreakingNews()
    }

    fun refreshReadStates() {
        viewModelScope.launch {
            // The list returned by markRead replaces the shown items.
            val articlesIdsRead = readStateRepository.markRead(_uiState.value.items)
            _uiState.value = _uiState.value.copy(items = articlesIdsRead)

            val breakingNewsId = breakingNewsFlow.value?.id ?: ""
            val breakingNewsRead = readStateRepository.isRead(breakingNewsId)
            // The read flag goes to the current model through setRead. _breakingNews is not
            // reassigned, so collectors of breakingNewsFlow receive no new emission.
            breakingNewsFlow.value?.setRead(breakingNewsRead)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        analyticsService.track(event)
    }

    /**
     * Only AutoscalableBlockModel and PromoBlockModel are tracked, and only the first time a
     * non-null title is seen; other block types are ignored.
     */
    fun trackBlockClick(block: ItemModel) {
        when (block) {
            is AutoscalableBlockModel -> {
                val title = block.title
                if (title != null && !readTitles.contains(title)) {
                    trackEvent(
                        AnalyticsEvent(
                            type = EventType.INTERACTION,
                            source = AnalyticsSource.Section(urlFlow.value),
                            screen = EventScreen.RUBRIEKEN,
                            action = EventAction.SHOW,
                            contentType = ContentType.STRIP,
                            contentTitle = block.title,
                            interactionTitle = block.title,
                            interactionElement = ElementType.STRIP
                        )
                    )
                    readTitles.add(title)
                }
            }
            is PromoBlockModel -> {
                val title = block.title
                if (title != null && !readTitles.contains(title)) {
                    trackEvent(
                        AnalyticsEvent(
                            type = EventType.INTERACTION,
                            source = AnalyticsSource.Section(urlFlow.value),
                            screen = EventScreen.RUBRIEKEN,
                            action = EventAction.SHOW,
                            contentType = ContentType.PROMO,
                            contentTitle = block.title,
                            interactionTitle = block.title,
                            interactionElement = ElementType.PROMO_BLOCK
                        )
                    )
                    readTitles.add(title)
                }
            }
        }
    }

    /**
     * Reports an article tap, with its title, label and analytics URL, under the section's current
     * URL.
     */
    fun trackArticleClick(articleTeaser: ArticleTeaserItemModel) {
        trackEvent(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Section(urlFlow.value),
                screen = EventScreen.RUBRIEKEN,
                action = EventAction.CLICK,
                contentType = ContentType.ARTICLE,
                contentTitle = articleTeaser.title,
                interactionTitle = articleTeaser.interactionTitle,
                interactionElement = ElementType.TITLES_STRIP,
                interactionUrl = articleTeaser.urlForAnalytics,
                articleLabel = articleTeaser.label
            )
        )
    }

    fun trackShowMore() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Section(urlFlow.value),
                screen = EventScreen.RUBRIEKEN,
                action = EventAction.CLICK,
                contentType = ContentType.BUTTON,
                interactionElement = ElementType.SHOW_MORE_CONTENT
            )
        )
    }

    fun trackScreenView() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.Section(urlFlow.value),
                screen = EventScreen.RUBRIEKEN
            )
        )
    }

    /**
     * For programs, the thumbnail is sent as interactionUrl and the title is sent as articleLabel.
     */
    fun trackProgramClick(program: ProgramTeaserModel) {
        trackEvent(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Section(urlFlow.value),
                screen = EventScreen.RUBRIEKEN,
                action = EventAction.CLICK,
                contentType = ContentType.PROGRAM,
                contentTitle = program.title,
                interactionTitle = program.interactionTitle,
                interactionElement = program.interactionElements,
                interactionUrl = program.thumb,
                articleLabel = program.title
            )
        )
    }

    /**
     * Reads _urlFlow directly, which holds the same value as urlFlow.
     */
    fun trackSearchClick() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Section(_urlFlow.value),
                screen = EventScreen.RUBRIEKEN,
                action = EventAction.CLICK,
                contentType = ContentType.SEARCH_BUTTON,
                interactionElement = ElementType.NAVIGATION
            )
        )
    }

    fun trackMenuClick(index: Int) {
        // Returns without tracking when the menu is null or empty, or when index is at or past its
        // end.
        if (_uiState.value.menuItems.isNullOrEmpty() || index >= _uiState.value.menuItems!!.size) {
            return
        }

        val item = _uiState.value.menuItems!![index]
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.NAVIGATION,
                source = AnalyticsSource.Section(url),
                screen = EventScreen.RUBRIEKEN,
                action = EventAction.CLICK,
                interactionUrl = item.endpointUrl,
                interactionTitle = item.title,
                interactionElement = ElementType.TOP_NAV
            )
        )
    }

    /**
     * Sends the video's duration and timestamp along with media type VIDEO.
     */
    fun trackVideoClick(videoTeaser: VideoTeaserItemModel) {
        trackEvent(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Section(urlFlow.value),
                screen = EventScreen.RUBRIEKEN,
                action = EventAction.CLICK,
                contentType = ContentType.VIDEO,
                contentTitle = videoTeaser.title,
                interactionTitle = videoTeaser.interactionTitle,
                interactionElement = videoTeaser.interactionElements,
                mediaType = MediaType.VIDEO,
                mediaTitle = videoTeaser.title,
                duration = videoTeaser.duration,
                timestamp = videoTeaser.timestamp
            )
        )
    }

    fun

    /**
     * Falls back to the initial url when there is no menu, the index is out of range, or the item
     * has no endpointUrl; for example, index 5 with 3 menu items gives url. Assigning a value
     * equal to the current one causes no emission, so selecting the current section does not
     * reload.
     */
    updateEndpointUrl(selectedIndex: Int) {
        val endpoint = if (_uiState.value.menuItems != null && selectedIndex < _uiState.value.menuItems!!.size) {
            _uiState.value.menuItems!![selectedIndex].endpointUrl ?: url
        } else {
            url
        }
        _urlFlow.value = endpoint
    }
}
