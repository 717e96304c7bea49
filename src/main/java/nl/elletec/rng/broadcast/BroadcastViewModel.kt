/*
 * Loads a broadcast section's content through GetBroadcastUseCase and exposes it to a list screen
 * as a StateFlow, with a loading flag, pagination state and the section. Construction calls reset,
 * which clears all of this and, when saved state holds a "urlAlias", starts a fetch for it. Each
 * fetch replaces the list when the returned page number is 0 and appends to it otherwise.
 * trackPageView sends a screen view once a fetch has supplied analytics data.
 */
package nl.elletec.rng.broadcast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcast.GetBroadcastUseCase
import app.section.model.PaginationModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.utils.UrlUtils

class BroadcastViewModel(
    private val getBroadcastUseCase: GetBroadcastUseCase,
    private val trackerService: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Set after the first screen view is sent; reset leaves it as it is, so the view model sends
     * at most one screen view.
     */
    private var tracked = false
    private var analytics: Analytics? = null
    var section: Section? = null

    /**
     * May be null; reset then clears state without fetching.
     */
    private val urlAlias = savedStateHandle.get<String>("urlAlias")

    private val items = MutableStateFlow<List<Content2>>(emptyList())
    val itemsFlow: StateFlow<List<Content2>> = items

    var pageState: PaginationModel = PaginationModel()

    val loading = MutableStateFlow(true)

    /**
     * Content types the screen can render; isItemSupported checks items against this list.
     */
    private val supportedTypes: List<ContentType> = listOf(
        ContentType.AD,
        ContentType.BLOCK_XHTML,
        ContentType.SECTION_TITLE,
        ContentType.BREAKING_NEWSBAR,
        ContentType.HTML,
        ContentType.EMPTY_SPACE,
        ContentType.GREY_DIVIDER,
        ContentType.SECTION_ITEM_ARTICLE_POPULAR,
        ContentType.BLOCK_AUTOSCALE_TITLE,
        ContentType.BLOCK_AUTOSCALE_FOOTER,
        ContentType.BLOCK_ITEM_AUTOSCALE_OPENING,
        ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK,
        ContentType.BLOCK_ITEM_AUTOSCALE_LIST,
        ContentType.BLOCK_TABLET_WITH_SIDE_AD,
        ContentType.BLOCK_TABLET_WITH_SIDE_POPULAR,
        ContentType.BLOCK_SLIDESHOW,
        ContentType.BLOCK_AUTOSCALE_COMBINED,
        ContentType.BLOCK_ADS,
        ContentType.BROADCAST_TABS,
        ContentType.BROADCAST_TITLE,
        ContentType.WEATHER_SEARCH_BAR,
        ContentType.WEATHER_ACTUAL,
        ContentType.WEATHER_DATA,
        ContentType.WEATHER_FORECAST,
        ContentType.WEATHER_MAP,
        ContentType.WEATHER_COMBINED,
        ContentType.PUZZLE_BLOCK,
    )

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below items, pageState and supportedTypes, which reset and fetchSection use.
     */
    init {
        reset()
    }

    private fun buildPageName(): String {
        var pageName = "Sectie/" + analytics?.adobeTitle
        if (UrlUtils.isTagsUrl(urlAlias)) pageName = "Taxo/" + analytics?.adobeTitle

        return pageName
    }

    fun fetchSection(url: String) {
        viewModelScope.launch {
            loading.value = true
            val result = getBroadcastUseCase.fetchSection(url)
            analytics = result.analyticsData
            pageState = result.paginationModel
            section = result.section
            // A result with page 0 replaces the list; for example, page 2 with 10 items after 20
            // loaded ones gives 30 items.
            items.value = if (pageState.pageNumber == 0) result.contentList
            else (items.value + result.contentList)
            loading.value = false
        }
    }

    /**
     * Positions past the end return false rather than throwing.
     */
    fun isItemSupported(position: Int) = if (position >= items.value.size) false
    else supportedTypes.contains(items.value[position].type)

    fun reset() {
        items.value = emptyList()
        pageState = PaginationModel()
        analytics = null
        section = null
        urlAlias?.let {
            fetchSection(urlAlias)
        }
    }

    fun trackPageView(url: String?) {
        // The local copy lets the mutable property be smart-cast to non-null for the call below.
        val analytics = analytics
        if (!tracked && analytics != null) {
            trackerService.trackAnalyticsScreenView(buildPageName(), analytics, url, false)
            tracked = true
        }
    }
}
