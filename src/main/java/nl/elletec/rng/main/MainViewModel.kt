/*
 * Holds the main screen's state as StateFlows: menu sections and the queue mirrored from
 * ContentService, and the current URL with the menu index derived from it. Three viewModelScope
 * coroutines, started at construction, keep these in step. Predicates classify a URL against the
 * menu, the queue and the site's hosts. The update methods drive AppUpdateService's state and
 * remember the last started in-app update.
 */
package nl.elletec.rng.main

import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.MenuItem
import nl.elletec.rng.data.entity.QueueEntity
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.utils.UrlUtils
import app.update.AppUpdateService
import app.update.UpdateState

class MainViewModel(
    private val contentService: ContentService,
    private val trackerService: AnalyticsTracker,
    private val appUpdateService: AppUpdateService,
    private val sharedPreferences: SharedPreferences
): ViewModel() {
    private val mutableSections = MutableStateFlow<List<MenuItem>>(emptyList())
    val sections: StateFlow<List<MenuItem>> = mutableSections

    /**
     * StateFlow drops a value equal to the current one, so setting the same URL again does not
     * re-run the selection.
     */
    private val mutableUrl = MutableStateFlow("https://www.newsapp.example/")
    val url: StateFlow<String> = mutableUrl

    /**
     * Starts at 0. It changes when a URL matches a menu item or when a caller writes
     * selectedIndex.
     */
    private val mutableSelectedIndex = MutableStateFlow(0)

    private val mutableQueue = MutableStateFlow<List<QueueEntity>>(emptyList())
    val queue: StateFlow<List<QueueEntity>>
        get() = mutableQueue

    init {
        // Observe the queue
        viewModelScope.launch {
            contentService.queueFlow.collectLatest {
                // A null emission or null entities keeps the previous queue rather than clearing
                // it.
                it?.entities?.also { entities -> mutableQueue.value = entities }
            }
        }

        // Observe the menu sections
        viewModelScope.launch {
            contentService.menuFlow.collectLatest {
                it?.sections?.also { sections -> mutableSections.value = sections }
            }
        }

        // Select the menu item matching the current URL
        viewModelScope.launch {
            url.collectLatest {
                // Searches the sections held when the URL changes. Example: for sections a, b, c
                // and URL b, the index is 1. A URL outside the menu gives -1 and leaves the
                // selection unchanged. Sections arriving later do not re-run this.
                mutableSections.value.indexOfFirst { menuItem -> menuItem.url == it }.let {
                    if (it >= 0) selectedIndex.value = it
                }
            }
        }
    }

    val updateStateFlow = appUpdateService.state

    /**
     * Exposed as mutable, so callers can set the selection directly.
     */
    val selectedIndex: MutableStateFlow<Int>
        get() = mutableSelectedIndex

    fun trackInteraction(interactionType: String, title: String) {
        trackerService.trackUserInteraction(interactionType, title, "Home")
    }

    fun isMenuUrl(currentUrl: String?): Boolean {
        // Exact string match against the current sections.
        return currentUrl != null && sections.value.any { it.url == currentUrl }
    }

    fun isElectionPage(url: String?): Boolean {
        // Substring match, so the marker counts anywhere in the URL.
        return url != null && url.contains("/verkiezingen")
    }

    /**
     * True for a full url outside the site's own hosts; such a page opens in the web screen.
     */
    fun isWebContent(url: String?): Boolean {
        // The prefix also admits https, while relative paths return false.
        return url != null && url.startsWith("http") && !UrlUtils.isRtlNieuwsUrl(url)
    }

    fun isInQueue(currentUrl: String?): Boolean {
        return currentUrl != null && queue.value.any { it.url == currentUrl }
    }

    fun setUrl(url: String) {
        mutableUrl.value = url
    }

    // Version code of the update whose flow was last started
    var lastUpdateCode: Int? = null
        private set

    // The update whose flow was last started
    var latestUpdateInfo: AppUpdateInfo? = null
        private set

    @Suppress("DEPRECATION")
    fun startUpdateFlow(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // Requesting an update.
        // Flexible update type (0) with request code 492
        appUpdateService.getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, 0, activity, 492)

        // State becomes InProgress right after the request. The update's code and info are kept
        // until the next start.
        setUpdateState(UpdateState.InProgress)
        lastUpdateCode = appUpdateInfo.availableVersionCode()
        latestUpdateInfo = appUpdateInfo
    }

    /**
     * Offers the update again: the available state makes the main screen start its flow anew. Does
     * nothing without an update.
     */
    fun retryUpdateFlow(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo != null) setUpdateState(UpdateState.AvailableState(appUpdateInfo))
    }

    fun setUpdateState(newState: UpdateState) {
        appUpdateService.setState(newState)
    }

    fun trackTeaserClick(teaser: BaseSectionItem) {
        // Unlike trackInteraction, passes null instead of a screen name as the third argument.
        trackerService.trackUserInteraction(teaser.blockAnalyticsTitle, teaser.title, null)
    }

    fun saveUpdatePopupShown(versionCode: Int?) {
        setUpdateState(UpdateState.PendingState)

        // The state becomes Pending even without a version. Only a non-null code is stored, and
        // apply writes it asynchronously.
        if (versionCode != null) sharedPreferences.edit().putInt("updatePopupShownFor", versionCode).apply()
    }

    fun installUpdate() {
        appUpdateService.completeUpdate()
    }

    fun trackSearch() {
        trackerService.trackUserInteraction("Search", "Zoekactie", null)
    }

}
