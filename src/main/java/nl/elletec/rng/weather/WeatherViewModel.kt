/*
 * Loads a weather section for the URL alias kept in the saved state, and gives the UI its content
 * nodes, a loading flag and the section. Construction calls reset, which clears nodes, pagination,
 * analytics and section, then launches fetchSection in the view model scope when an alias exists.
 * That fetch fills analytics, pagination state and section, then either replaces or extends the
 * node list, depending on the returned page number. A screen view can only be reported once
 * analytics have arrived.
 */
package nl.elletec.rng.weather

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.elletec.rng.data.entity.Analytics
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.utils.UrlUtils
import app.section.model.PaginationModel
import app.weather.GetWeatherUseCase

class WeatherViewModel(
    private val getWeatherUseCase: GetWeatherUseCase,
    private val trackerService: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction. Without it, reset starts no fetch, so the nodes stay empty and
     * loading stays true.
     */
    private val urlAlias: String? = savedStateHandle.get("urlAlias")

    /**
     * Set by trackAnalytics after its first report and not cleared by reset, so only one screen
     * view goes out unless a caller clears it.
     */
    var analyticsSent = false
    private var analytics: Analytics? = null
    var section: Section? = null

    private val mutableNodes = MutableStateFlow<List<Content2>>(emptyList())
    val nodes: StateFlow<List<Content2>> = mutableNodes

    var state = PaginationModel()

    val loading = MutableStateFlow(true)

    init {
        reset()
    }

    private val supportedTypes = listOf(
        ContentType.AD,
        ContentType.BLOCK_XHTML,
        ContentType.SECTION_TITLE,
        ContentType.BREAKING_NEWSBAR,
        ContentType.BLOCK_BASE_OPENING_TABLET,
        ContentType.HTML,
        ContentType.EMPTY_SPACE,
        ContentType.GREY_DIVIDER,
        ContentType.SECTION_ITEM_ARTICLE_POPULAR,
        ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW,
        ContentType.BLOCK_ITEM_OPENING_BIG,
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
        ContentType.WEATHER_SEARCH_BAR,
        ContentType.WEATHER_ACTUAL,
        ContentType.WEATHER_DATA,
        ContentType.WEATHER_FORECAST,
        ContentType.WEATHER_MAP,
        ContentType.WEATHER_COMBINED,
        ContentType.PUZZLE_BLOCK
    )

    /**
     * Starts as Sectie/ plus the title, and is rebuilt as Taxo/ plus the title for tags URLs; a
     * title of weer gives Sectie/weer or Taxo/weer.
     */
    private fun buildAdobeTitle() = StringBuilder().apply {
        append("Sectie/")
        append(analytics?.adobeTitle)

        if (UrlUtils.isTagsUrl(urlAlias)) {
            setLength(0)
            append("Taxo/")
            append(analytics?.adobeTitle)
        }
    }.toString()

    /**
     * True only when index is below the list size and the node at that index has a listed type; an
     * index at or past the end gives false.
     */
    fun isNodeSupported(index: Int) =
        !(index >= mutableNodes.value.size || !supportedTypes.contains(mutableNodes.value[index].type))

    fun reset() {
        mutableNodes.value = emptyList()
        state = PaginationModel()
        analytics = null
        section = null

        urlAlias?.let {
            fetchSection(it)
        }
    }

    fun trackAnalytics(action: String?) {
        // Copied to a local so the null check smart-casts the mutable field.
        val adobe = analytics

        if (!analyticsSent && adobe != null) {
            trackerService.trackAnalyticsScreenView(
                buildAdobeTitle(),
                adobe,
                action,
                false
            )
            analyticsSent = true
        }
    }

    private fun fetchSection(urlAlias: String) {
        viewModelScope.launch {
            loading.value = true
            val data = getWeatherUseCase.fetchSection(urlAlias)
            analytics = data.analyticsData
            state = data.paginationModel
            section = data.section

            // Page 0 replaces the list and later pages append, so 10 nodes followed by a page 1 of
            // 5 nodes gives 15. The new list object gives the StateFlow a distinct value to emit.
            if (state.pageNumber == 0) {
                mutableNodes.value = data.contentList
            } else {
                mutableNodes.value = ArrayList<Content2>().apply {
                    addAll(mutableNodes.value)
                    addAll(data.contentList)
                }
            }

            loading.value = false
        }
    }
}
