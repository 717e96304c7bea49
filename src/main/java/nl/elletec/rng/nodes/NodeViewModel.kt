/*
 * Loads one node for a screen and exposes its load state and rows as StateFlows. Construction
 * fetches at once when the saved state holds a urlAlias; otherwise nothing loads until fetchNode
 * or loadNode runs. Each result from the use case's flow sets the load state, and a success also
 * stores the node and replaces the rows. Screen-view tracking reads the stored node and fires at
 * most once until resetAnalyticsSent or pause clears the flag.
 */
package nl.elletec.rng.nodes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.section.model.NodeLoadState
import app.section.model.Result

import usabilla.UsabillaEvent
import usabilla.UsabillaService

import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.service.AnalyticsTracker

class NodeViewModel(
    private val getNodeUseCase: GetNodeUseCase,
    private val trackerService: AnalyticsTracker,
    private val usabillaService: UsabillaService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds the last successfully loaded node; loading and error results leave it as it was.
     */
    var node: Node? = null
    private var analyticsSent = false

    private val urlAlias = savedStateHandle.get<String>("urlAlias")

    private val _loadingState: MutableStateFlow<NodeLoadState> =
        MutableStateFlow(NodeLoadState.LOADING)
    val loadingState: StateFlow<NodeLoadState> = _loadingState

    /**
     * Starts empty and is replaced only on success, so an earlier load's rows stay through later
     * loading and error states.
     */
    private val contentState: MutableStateFlow<List<Content>> = MutableStateFlow(
        listOf()
    )
    val contents: StateFlow<List<Content>> = contentState

    init {
        urlAlias?.let {
            fetchNode(it)
        }
    }

    /**
     * Each call launches a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared. Two calls collect concurrently, and the last emission wins.
     */
    fun fetchNode(url: String) {
        viewModelScope.launch {
            getNodeUseCase.fetchNode(url).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        _loadingState.value = NodeLoadState.LOADING
                    }

                    is Result.Success -> {
                        _loadingState.value = NodeLoadState.SUCCESS
                        node = result.data.node
                        contentState.value = result.data.contentList
                    }

                    is Result.Error, Result.NotNativelyHandled -> {
                        // NotNativelyHandled ends in the same ERROR state as a failure.
                        _loadingState.value = NodeLoadState.ERROR
                    }
                }
            }
        }
    }

    fun trackNodeView() {
        if (!analyticsSent) {
            node?.analytics?.let {
                // The screen name is "<serialized type>/<adobeTitle>": a missing type gives
                // "/Title", and a null adobeTitle gives "<type>/null".
                trackerService.trackAnalyticsScreenView("${node?.type?.toSerializedName() ?: ""}/${node?.adobeTitle}", it, urlAlias, false)
                // Set only when analytics existed, so a node without analytics lets later calls
                // try again.
                analyticsSent = true
            }
        }
    }

    fun sendUsabillaEvent(event: UsabillaEvent) {
        usabillaService.sendEvent(event)
    }

    fun trackInteraction(paramName: String, title: String) {
        trackerService.trackUserInteraction(paramName, title, null)
    }

    fun resetAnalyticsSent() {
        analyticsSent = false
    }

    fun trackQpv() {
        trackerService.trackQpv(node?.analytics)
    }

    /** The forms the article screen calls these under. */
    fun loadNode(url: String?) {
        // A null url is ignored, and the current state is kept.
        url?.let { fetchNode(it) }
    }

    val loadState: StateFlow<NodeLoadState> get() = loadingState

    val items: StateFlow<List<Content>> get() = contents

    fun onContentShown() = trackNodeView()

    fun trackQualityPageView() = trackQpv()

    fun trackArticleClick(action: String, title: String) = trackInteraction(action, title)

    fun trackEvent(event: UsabillaEvent) = sendUsabillaEvent(event)

    /** Leaving the article: a later return counts as a new view. */
    fun pause() = resetAnalyticsSent()
}
