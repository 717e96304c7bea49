/*
 * Drives the search screen. A typed term of at least three characters starts a search, and shorter
 * input returns the screen to recommended suggestions. searchForNewQuery turns the use case's
 * Loading/Error/Success stream into loadingState and viewState. It keeps the raw result in
 * lastResults and exposes a copy marked with read states through results and the three
 * SnapshotStateList pairs. Filter labels are the only link between a tab index and a type:
 * filterTypeAt and indexOfFilterType recover a type by matching label text against string
 * resources. Paging, read-state refresh and delayed analytics all act on the lists and query left
 * by the last search.
 */
package nl.elletec.rtlnl.search.model

import analytics.AnalyticsService
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import events.AnalyticsEvent
import events.AnalyticsSource
import events.EventAction
import events.EventContext
import events.EventElement
import events.EventScreen
import events.EventType
import feedback.UsabillaEvent
import usabilla.UsabillaService
import filter.FilterItem
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import labels.FilterLabel
import network.ConnectionState
import network.NetworkStateHelper
import nl.elletec.rtnl.core.model.SearchAllDataModel
import nl.elletec.rtnl.core.model.SearchItemTypes
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import readstate.ReadStateRepository
import resource.Resource
import state.SearchFilterState
import state.ViewState
import strings.StringResources
import usecase.SearchUseCase
import util.Unexpected

class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val analyticsService: AnalyticsService,
    private val usabillaService: UsabillaService,
    private val stringResources: StringResources,
    private val readStateRepository: ReadStateRepository,
    private val networkStateHelper: NetworkStateHelper
) : ViewModel() {
    /**
     * Raw result of the last successful search, before read states are applied; null after a
     * reset. refreshReadStates and setSelectedFilter re-map it so read flags stay current without
     * a new request.
     */
    private var lastResults: SearchAllDataModel? = null
    /**
     * analyticsJob and resultsAnalyticsJob hold the pending delayed events so a newer call can
     * cancel the older one before it fires.
     */
    private var analyticsJob: Job? = null
    private var resultsAnalyticsJob: Job? = null
    /**
     * The running search collector; it is cancelled when a different query starts, so an old
     * query's results cannot overwrite the new ones.
     */
    private var searchJob: Job? = null
    /**
     * Query of the last search started; it is also the query passed to the load-more calls and
     * reported in the results event.
     */
    private var currentQuery: String = ""

    /**
     * True while a search or any load-more request is in flight; all of them share it, so
     * whichever finishes first sets it false.
     */
    val loadingState = MutableStateFlow(false)

    private val mutableFilterState = MutableStateFlow(SearchFilterState())
    val filterState: StateFlow<SearchFilterState> = mutableFilterState

    private val mutableFilterItems: MutableLiveData<List<FilterItem>> = MutableLiveData()
    /**
     * Builds one label per posted filter item. Label text is later parsed back into its type, so
     * this format and the parsing in indexOfFilterType and filterTypeAt must change together.
     * Example: a program item with count 4 and resource string X gives " X (4)", and the ALL item
     * gives " X " without a count.
     */
    val filterLabels: LiveData<List<FilterLabel>> = mutableFilterItems.map {
        it.map { item ->
            val label = stringResources.getString(item.type.nameResourceId)
            // Only non-ALL entries with zero hits are disabled; ALL stays enabled and shows no
            // count.
            FilterLabel(
                text = if (item.type != SearchItemTypes.ALL) {
                    " $label (${item.count})"
                } else {
                    " $label "
                },
                isDisabled = (item.type != SearchItemTypes.ALL) && (item.count == 0)
            )
        }
    }

    private val mutableResults: MutableLiveData<SearchAllDataModel> = MutableLiveData()
    val results: LiveData<SearchAllDataModel> = mutableResults

    // all result
    private var allResultsPair: Pair<SearchItemTypes, SearchAllDataModel> =
        SearchItemTypes.ALL to SearchAllDataModel()

    // program results
    var programPair: Pair<SearchItemTypes, SnapshotStateList<ProgramTeaserModel>> =
        SearchItemTypes.PROGRAM to mutableStateListOf()
        /**
         * Each list is a SnapshotStateList, so Compose redraws when items are added or replaced.
         * updateResultPairs and resetSearchState swap the whole pair, so readers must re-read the
         * property rather than keep the list.
         */
        private set

    // media results
    var fragmentPair: Pair<SearchItemTypes, SnapshotStateList<VideoTeaserItemModel>> =
        SearchItemTypes.FRAGMENT to mutableStateListOf()
        private set

    // article results
    var articlePair: Pair<SearchItemTypes, SnapshotStateList<ArticleTeaserItemModel>> =
        SearchItemTypes.ARTICLE to mutableStateListOf()
        private set

    private val mutableProgramTeasers: MutableLiveData<List<ProgramTeaserModel>> = MutableLiveData()
    val programTeasers: LiveData<List<ProgramTeaserModel>> = mutableProgramTeasers

    /**
     * Starts at RECOMMENDED, which the init block checks to decide whether a reconnect should
     * reload suggestions.
     */
    private val mutableViewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.RECOMMENDED)
    val viewState: MutableLiveData<ViewState> get() = mutableViewState

    init {
        // Suggestions load once at creation; the collector below loads them again after a
        // reconnect.
        getSearchSuggestions()

        viewModelScope.launch {
            // Handles each connection change with collectLatest. Only Connected while the screen
            // still shows RECOMMENDED reloads suggestions; every other case goes to
            // Unexpected.report().
            networkStateHelper.observeConnectionState().collectLatest { connectionState ->
                when (connectionState) {
                    ConnectionState.Connected -> {
                        if (viewState.value == ViewState.RECOMMENDED) {
                            getSearchSuggestions()
                        } else {
                            Unexpected.report()
                        }
                    }
                    ConnectionState.Disconnected -> {
                        Unexpected.report()
                    }
                }
            }
        }
    }

    /**
     * Returns a copy in which each fragment and article carries its read flag from
     * readStateRepository, looked up by uuid for fragments and by id for articles. Program results
     * and the per-type counts held in first pass through unchanged.
     */
    private suspend fun mapWithReadStates(data: SearchAllDataModel): SearchAllDataModel {
        val mappedMedia = data.fragmentResults.second.map {
            it.copy(isRead = readStateRepository.isRead(it.uuid))
        }
        val mappedArticles = data.articleResults.second.map {
            it.copy(isRead = readStateRepository.isRead(it.id))
        }
        return SearchAllDataModel(
            data.programResults,
            fragmentResults = data.fragmentResults.first to mappedMedia,
            articleResults = data.articleResults.first to mappedArticles
        )
    }

    /**
     * Finds the label whose text, trimmed and cut before the last " (", equals the type's resource
     * string ignoring case. Example: " X (4)" becomes "X". ALL is fixed at 0, and a type with no
     * matching label, or no labels yet, also yields 0.
     */
    fun indexOfFilterType(itemType: SearchItemTypes): Int {
        val index = when (itemType) {
            SearchItemTypes.ALL -> 0
            else -> this.filterLabels.value?.firstOrNull {
                it.text.trim().substringBeforeLast(" (").equals(stringResources.getString(itemType.nameResourceId), true)
            }?.let { filterLabels.value?.indexOf(it) ?: 0 } ?: 0
        }
        return index
    }

    fun onSearchTermChanged(searchTerm: String) {
        // Only terms of three or more characters after trimming start a search; "ab " trims to two
        // characters and resets to recommended.
        val query = searchTerm.trim()
        if (query.length >= 3) {
            searchForNewQuery(query)
            sendSearchStartAnalytics(query)
        } else {
            resetToRecommended()
        }
    }

    /**
     * Re-applies read states after items may have been read elsewhere. In ALL it re-maps
     * lastResults and rebuilds all three lists. In ARTICLE or FRAGMENT it loads the read ids once
     * and replaces matching items in the visible list with copies marked read; PROGRAM is left
     * untouched.
     */
    fun refreshReadStates() {
        viewModelScope.launch {
            if (mutableFilterState.value.type == SearchItemTypes.ALL) {
                lastResults?.let { results ->
                    val data = mapWithReadStates(results)
                    allResultsPair = SearchItemTypes.ALL to data
                    // Compares with the EMPTY constant by equality, so NO_RESULTS is chosen only
                    // when the mapped data equals it.
                    if (data == SearchAllDataModel.EMPTY) {
                        mutableViewState.value = ViewState.NO_RESULTS
                    } else {
                        mutableViewState.value =
                            ViewState.SHOW_RESULTS
                    }
                    updateResultPairs(data)

                    when (mutableFilterState.value.type) {
                        SearchItemTypes.ALL -> {
                            mutableResults.postValue(data)
                        }
                        SearchItemTypes.PROGRAM,
                        SearchItemTypes.FRAGMENT,
                        SearchItemTypes.ARTICLE,
                        -> {
                            Unexpected.report()
                        }
                    }
                }
                // The ALL branch always returns here, whether or not lastResults was set, so the
                // per-list updates below run only for the other filters.
                return@launch
            }

            val readIds = readStateRepository.readIds()
            when (mutableFilterState.value.type) {
                SearchItemTypes.ARTICLE -> {
                    articlePair.second.mapNotNull {
                        if (readIds.contains(it.IDForReadState)) it.isRead
                        if (readIds.contains(it.IDForReadState) && !it.fadeOutReadArticle) {
                            it
                        } else {
                            null
                        }
                    }.forEach {
                        // indexOf finds the first element equal to the unchanged item, and
                        // assigning into the SnapshotStateList replaces it in place so that row
                        // redraws.
                        val index = articlePair.second.indexOf(it)
                        articlePair.second[index] = it.copy(isRead = true)
                    }
                }
                SearchItemTypes.FRAGMENT -> {
                    fragmentPair.second.mapNotNull {
                        // Only fragments that are read but not yet flagged are replaced.
                        if (readIds.contains(it.uuid) && !it.isRead) {
                            it
                        } else {
                            null
                        }
                    }.forEach {
                        val index = fragmentPair.second.indexOf(it)
                        fragmentPair.second[index] = it.copy(isRead = true)
                    }
                }
                SearchItemTypes.ALL,
                SearchItemTypes.PROGRAM -> {
                }
            }
        }
    }

    fun searchForNewQuery(query: String) {
        // Repeating the same trimmed query is ignored: no new request and no reset.
        if (query == currentQuery) return
        currentQuery = query

        // Clears lists, labels, results and filter before the request, so old results are neither
        // shown nor paged with the new query.
        resetSearchState()

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // collectLatest cancels handling of a previous emission when a new one arrives, so a
            // slow read-state mapping cannot publish after a newer state.
            searchUseCase.search(query).collectLatest { data ->
                when (data) {
                    is Resource.Loading -> {
                        loadingState.value = true
                        mutableViewState.value = ViewState.LOADING
                    }
                    is Resource.Error -> {
                        loadingState.value = false
                        mutableViewState.value = ViewState.ERROR
                    }
                    is Resource.Success -> {
                        val results = data.data
                        // Keeps the unmapped data for later re-mapping by refreshReadStates and
                        // setSelectedFilter.
                        lastResults = results
                        loadingState.value = false
                        // Labels are posted asynchronously, so filterLabels may not yet hold them
                        // when filterTypeAt(0) runs below; with no labels it falls back to ALL.
                        buildFilterItems(results)

                        val withReadState = mapWithReadStates(results)
                        mutableResults.postValue(withReadState)

                        allResultsPair = SearchItemTypes.ALL to withReadState

                        // The delayed results event is sent with a flag that matches the chosen
                        // view state.
                        if (withReadState == SearchAllDataModel.EMPTY) {
                            mutableViewState.value = ViewState.NO_RESULTS
                            sendSearchResultsAnalytics(true)
                        } else {
                            mutableViewState.value =
                                ViewState.SHOW_RESULTS
                            sendSearchResultsAnalytics(false)
                        }

                        // These fill the lists that resetSearchState left empty. updateResultPairs
                        // then replaces all three pairs with new lists built from the same mapped
                        // data.
                        if (articlePair.second.isEmpty())
                            articlePair.second.addAll(withReadState.articleResults.second)
                        if (fragmentPair.second.isEmpty())
                            fragmentPair.second.addAll(withReadState.fragmentResults.second)
                        if (programPair.second.isEmpty())
                            programPair.second.addAll(withReadState.programResults.second)
                        updateResultPairs(withReadState)

                        sendSearchResultsScreen(stringResources.getString(filterTypeAt(0).analyticsName).lowercase(Locale.ROOT))
                    }
                }
            }
        }
    }

    /**
     * Pages programs using the current list size as offset, so 20 shown items request from
     * position 20. Only items not already present by equality are appended, so overlapping pages
     * add no duplicates.
     */
    fun loadMorePrograms() {
        viewModelScope.launch {
            loadingState.value = true
            val loadedPrograms = searchUseCase.loadPrograms(currentQuery, programPair.second.size)
            loadedPrograms.forEach {
                if (!programPair.second.contains(it)) {
                    programPair.second.add(it)
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Same paging as loadMorePrograms, for fragments, with FRAGMENT passed as the type.
     */
    fun loadMoreVideos() {
        viewModelScope.launch {
            loadingState.value = true
            val loadedVideos =
                searchUseCase.loadVideos(currentQuery, SearchItemTypes.FRAGMENT, fragmentPair.second.size)
            loadedVideos.forEach {
                if (!fragmentPair.second.contains(it)) {
                    fragmentPair.second.add(it)
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Same paging as loadMorePrograms, for articles.
     */
    fun loadMoreArticles() {
        viewModelScope.launch {
            loadingState.value = true
            val loadedArticles = searchUseCase.loadArticles(currentQuery, articlePair.second.size)
            loadedArticles.forEach {
                if (!articlePair.second.contains(it)) {
                    articlePair.second.add(it)
                }
            }
            loadingState.value = false
        }
    }

    /**
     * Builds ALL plus one item per type with its hit count, flagging counts of zero or less as
     * empty, then sorts the flagged items last. The sort is stable: with program 0, fragment 5 and
     * article 2 hits, fragments and articles keep their order and programs move behind them.
     */
    private fun buildFilterItems(searchData: SearchAllDataModel) {
        val filters = mutableListOf(FilterItem(SearchItemTypes.ALL))
        val programCount = searchData.programResults.first
        filters.add(FilterItem(SearchItemTypes.PROGRAM, programCount, programCount <= 0))
        val mediaCount = searchData.fragmentResults.first
        filters.add(FilterItem(SearchItemTypes.FRAGMENT, mediaCount, mediaCount <= 0))
        val articleCount = searchData.articleResults.first
        filters.add(FilterItem(SearchItemTypes.ARTICLE, articleCount, articleCount <= 0))
        filters.sortBy { it.isEmpty }

        mutableFilterItems.postValue(filters)
    }

    /**
     * Stores the type with its tab index from the current labels; index 0 is used when no label
     * matches.
     */
    fun selectFilterType(type: SearchItemTypes) {
        val index = indexOfFilterType(type)
        mutableFilterState.value = SearchFilterState(index, type)
    }

    /**
     * Replaces all three pairs with fresh state lists; code holding an earlier list no longer sees
     * updates.
     */
    private fun updateResultPairs(data: SearchAllDataModel) {
        programPair = SearchItemTypes.PROGRAM to data.programResults.second.toMutableStateList()
        fragmentPair = SearchItemTypes.FRAGMENT to data.fragmentResults.second.toMutableStateList()
        articlePair = SearchItemTypes.ARTICLE to data.articleResults.second.toMutableStateList()
    }

    /**
     * Maps a tab index back to its type through the label text and stores both. For ALL it
     * republishes the last result with fresh read states.
     */
    fun setSelectedFilter(index: Int) {
        val filterType = filterTypeAt(index)
        mutableFilterState.value = SearchFilterState(index, filterType)
        if (filterType == SearchItemTypes.ALL) {
            viewModelScope.launch {
                // Posts null when there is no successful result for the current query, because
                // lastResults is null.
                mutableResults.postValue(
                    lastResults?.let {
                        mapWithReadStates(it)
                    }
                )
            }
        }

        // Locale.ROOT keeps the lowercase name independent of the device language.
        val selectedPageName = stringResources.getString(filterType.analyticsName).lowercase(Locale.ROOT)
        sendSearchResultsScreen(selectedPageName)
    }

    /**
     * Reads the label at index and returns the first type whose resource string matches its text,
     * matched as in indexOfFilterType. With no labels, or no match, it returns ALL.
     */
    private fun filterTypeAt(index: Int): SearchItemTypes {
        val labels = filterLabels.value.orEmpty()
        if (labels.isEmpty()) return SearchItemTypes.ALL
        return SearchItemTypes.values().firstOrNull {
            labels[index].text.trim().substringBeforeLast(" (").equals(stringResources.getString(it.nameResourceId), true)
        } ?: SearchItemTypes.ALL
    }

    /**
     * Shows the recommended view and clears all search state; suggestions already in
     * programTeasers stay.
     */
    fun resetToRecommended() {
        mutableViewState.value = ViewState.RECOMMENDED
        resetSearchState()
    }

    private fun resetSearchState() {
        // Uses setValue, so this must run on the main thread, and the clear is visible
        // immediately, unlike the postValue calls elsewhere.
        mutableResults.value = SearchAllDataModel.EMPTY
        allResultsPair = SearchItemTypes.ALL to SearchAllDataModel.EMPTY
        lastResults = null
        programPair = SearchItemTypes.PROGRAM to mutableStateListOf()
        fragmentPair = SearchItemTypes.FRAGMENT to mutableStateListOf()
        articlePair = SearchItemTypes.ARTICLE to mutableStateListOf()
        mutableFilterItems.value = listOf()
        mutableFilterState.value = SearchFilterState()
    }

    /**
     * Starts a new collector on each call. Only Success updates programTeasers, so while loading
     * or after an error the previous suggestions remain.
     */
    private fun getSearchSuggestions() {
        viewModelScope.launch {
            searchUseCase.suggestions().collectLatest {
                when (it) {
                    is Resource.Success -> {
                        mutableProgramTeasers.postValue(it.data)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    // Analytics
    fun sendSearchScreenView() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.Default,
                screen = EventScreen.SEARCH
            )
        )
    }

    /**
     * Tracks a results screen view named after a filter, such as the lowercased analytics name of
     * the first filter after a search.
     */
    private fun sendSearchResultsScreen(filterName: String) {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.Named(filterName),
                screen = EventScreen.SEARCHRESULTS
            )
        )
    }

    /**
     * Each call cancels the pending event, so only a term left unchanged for 3000 ms is tracked.
     * Typing "abc" then "abcd" within that time sends only "abcd".
     */
    fun sendSearchStartAnalytics(searchString: String) {
        analyticsJob?.cancel()
        analyticsJob = viewModelScope.launch {
            delay(3000)
            analyticsService.track(
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Default,
                    screen = EventScreen.SEARCH,
                    action = EventAction.SEARCH_START,
                    element = EventElement.SEARCH_BAR,
                    title = searchString,
                    clickContext = EventContext.SEARCH,
                    itemTitle = searchString
                )
            )
        }
    }

    /**
     * Sent immediately, without the delay used by sendSearchStartAnalytics.
     */
    fun sendSearchButtonAnalytics(searchString: String) {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.INTERACTION,
                source = AnalyticsSource.Default,
                screen = EventScreen.SEARCH,
                action = EventAction.CLICK,
                element = EventElement.SEARCH_BUTTON,
                title = searchString,
                clickContext = EventContext.SEARCH,
                itemTitle = searchString
            )
        )
    }

    /**
     * Uses the same 3000 ms cancel-and-restart as the start event. The query is read from
     * currentQuery when the event fires, not when it was scheduled.
     */
    private fun sendSearchResultsAnalytics(isEmpty: Boolean) {
        resultsAnalyticsJob?.cancel()
        resultsAnalyticsJob = viewModelScope.launch {
            delay(3000)
            analyticsService.track(
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Default,
                    screen = EventScreen.SEARCH,
                    action = EventAction.SHOW,
                    element = EventElement.SEARCH_RESULTS,
                    title = if (isEmpty) "no search results" else "search results",
                    clickContext = EventContext.SEARCH,
                    itemTitle = currentQuery
                )
            )
        }
    }

    /**
     * Each teaser type gets its title; videos also get it as broadcaster, and any other type goes
     * to Unexpected.report().
     */
    fun sendTeaserClickAnalytics(teaser: TeaserModel) {
        // The events are created here but not passed to the analytics service
        when (teaser) {
            is ArticleTeaserItemModel -> {
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Default,
                    screen = EventScreen.SEARCH,
                    action = EventAction.CLICK,
                    element = EventElement.SEARCH_RESULTS,
                    title = teaser.title,
                    clickContext = EventContext.SEARCH
                )
            }
            is ProgramTeaserModel -> {
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Default,
                    screen = EventScreen.SEARCH,
                    action = EventAction.CLICK,
                    element = EventElement.SEARCH_RESULTS,
                    title = teaser.title,
                    clickContext = EventContext.SEARCH
                )
            }
            is VideoTeaserItemModel -> {
                AnalyticsEvent(
                    type = EventType.INTERACTION,
                    source = AnalyticsSource.Default,
                    screen = EventScreen.SEARCH,
                    action = EventAction.CLICK,
                    element = EventElement.SEARCH_RESULTS,
                    broadcaster = teaser.title,
                    title = teaser.title,
                    clickContext = EventContext.SEARCH
                )
            }
            else -> Unexpected.report()
        }
    }

    /**
     * Fires the exit-search feedback event through usabillaService.
     */
    fun exitSearch() {
        usabillaService.trigger(
            UsabillaEvent.EXIT_SEARCH
        )
    }
}
