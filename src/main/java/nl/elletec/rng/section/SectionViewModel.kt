/*
 * Backs a section screen: it loads the section and its content blocks from the saved urlAlias,
 * tracks loading and subscription flags, serves a separately paged item list, and sends a page
 * view at most once until reset. refresh runs at start-up and again whenever the read-state count
 * takes a new value after its first. The paged list is cached in viewModelScope, so collectors
 * share it until the view model is cleared.
 */
package nl.elletec.rng.section

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.readstate.ReadStateRepository
import app.section.model.ContentItem
import app.section.model.HeaderModel
import app.section.model.PaginationModel
import app.subscriptions.SubscriptionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.utils.UrlUtils

class SectionViewModel(
    private val getSectionUseCase: GetSectionUseCase,
    private val trackerService: AnalyticsTracker,
    private val followService: SubscriptionManager,
    private val readStateRepository: ReadStateRepository,
    private val contentService: ContentService,
    private val consentService: ConsentService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set once a screen view is sent; resetTracking clears it so the next trackPageView sends
     * again.
     */
    private var analyticsSent = false
    val urlAlias = savedStateHandle.get<String>("urlAlias")

    private val _section = MutableStateFlow<Section?>(null)
    val sectionFlow: StateFlow<Section?> = _section

    private val _taxonomyItems = MutableStateFlow<List<ContentItem>>(emptyList())
    val taxonomyItems: StateFlow<List<ContentItem>> = _taxonomyItems

    val pagedItems: Flow<PagingData<BaseSectionItem>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { SectionPagingSource(getSectionUseCase, urlAlias!!) }
    ).flow.cachedIn(viewModelScope)

    private var pageState = PaginationModel()

    val loadingState = MutableStateFlow(true)
    val subscriptionState = MutableStateFlow(false)
    val listState = LazyGridState()

    init {
        refresh()
        // Reload the section whenever the read state changes, skipping the initial emission
        viewModelScope.launch {
            readStateRepository.observeCount()
                .distinctUntilChanged().drop(1)
                .collect { _ ->
                    refresh()
                }
        }
    }

    /**
     * The tags check wins: for adobeTitle "Sport", a URL that UrlUtils marks as a tags URL gives
     * "Taxo/Sport" whatever the trailing-slash check says, one passing only the trailing-slash
     * check gives "Homepage", and any other gives "Sectie/Sport"; a null title is written into the
     * string as "null".
     */
    private fun buildPageName(adobeTitle: String?, url: String?): String {
        val pagePrefix = if (UrlUtils.isTrailingSlashUrl(url)) "Homepage" else "Sectie/$adobeTitle"
        return if(UrlUtils.isTagsUrl(url)) "Taxo/$adobeTitle" else pagePrefix
    }

    fun trackTeaserClick(teaser: BaseSectionItem) {
        trackerService.trackUserInteraction(teaser.blockAnalyticsTitle, teaser.title, null)
    }

    fun trackPageView(link: String?) {
        // Until a section with analytics has loaded, this returns early and leaves the flag unset,
        // so a later call can still send.
        if (analyticsSent || _section.value?.analytics == null) return

        trackerService.trackAnalyticsScreenView(
            buildPageName(_section.value?.analytics?.adobeTitle, link),
            _section.value?.analytics,
            link,
            false
        )

        analyticsSent = true
    }

    fun toggleFollow(taxonomyHeaderModel: HeaderModel) {
        val callback = object : SubscriptionManager.ActionCallback {
            // The flag is flipped only on success; onError leaves it unchanged.
            override fun onSuccess() { taxonomyHeaderModel.isVisible = !taxonomyHeaderModel.isVisible }
            override fun onError(message: String?) {}
        }

        // isVisible is read as the current follow state: true unsubscribes, false subscribes.
        if ( taxonomyHeaderModel.isVisible) {
            followService.unsubscribe(taxonomyHeaderModel.title, callback)
        } else {
            followService.subscribe(taxonomyHeaderModel.title, callback)
        }
    }

    fun showConsentDialog(activity: FragmentActivity) {
        consentService.showBanner(activity)
    }

    fun refresh() {
        pageState = PaginationModel()
        // With no urlAlias saved, refresh does nothing.
        urlAlias?.let { fetchSection(it) }
    }

    private fun fetchSection(urlAlias: String) {
        viewModelScope.launch {
            loadingState.value = true
            val useCaseResult = getSectionUseCase.fetchBlocksForSection(urlAlias)
            _taxonomyItems.value = useCaseResult.contentList
            _section.value = useCaseResult.section
            loadingState.value = false
            // Computed after the section is stored, so it compares against the channel code just
            // loaded.
            subscriptionState.value = followService.followList.any { it.code == _section.value?.channelCodeByTitle }
        }
    }

    fun resetTracking() {
        analyticsSent = false
    }

    fun subscribeToNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            _section.value?.channelCodeByTitle?.let { code ->
                followService.syncSubscriptions(null, listOf(code), emptyList())
            }
            // The flag is set after a fixed wait rather than from the sync result; with no channel
            // code known, only the wait and the update run.
            delay(600)
            subscriptionState.value = true
        }
    }
}
