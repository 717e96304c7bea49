/*
 * Mirrors the content service's queue into a list of queue entities and a selected index, both
 * exposed to the UI as read-only state flows. Each emission that carries a non-null entity list
 * replaces the list and moves the selection to the entry whose url equals baseUrl, or to 0 when
 * none matches. setSelectedIndex lets the UI change the selection, but the next queue emission
 * resets it.
 */
package nl.elletec.rng.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rng.data.entity.QueueEntity
import nl.elletec.rng.service.ContentService

class HomeViewModel(
        private val contentService: ContentService,
        savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from the saved-state key "urlAlias", with a fixed fallback address when absent; it is
     * only used to choose the initial selection.
     */
    val baseUrl: String = savedStateHandle.get("urlAlias") ?: "https://www.newsportal.example/"

    private val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    private val entitiesFlow: MutableStateFlow<List<QueueEntity>> = MutableStateFlow(listOf())

    val selectedIndexFlow: StateFlow<Int>
        get() = this.selectedIndex

    val entitiesFlowState: StateFlow<List<QueueEntity>>
        get() = this.entitiesFlow

    init {
        viewModelScope.launch {
            // collectLatest drops the handling of an older emission when a newer one arrives; a
            // null emission or a null entity list leaves both flows unchanged.
            contentService.queueFlow.collectLatest {
                entities -> run {
                    if(entities != null) {
                        val currentEntities: List<QueueEntity>? = entities.entities
                        if (currentEntities != null) {
                            entitiesFlow.value = currentEntities
                            val indexOfBaseUrl = currentEntities.indexOfFirst { it.url == baseUrl }
                            // indexOfFirst gives -1 when no url matches, which coerceAtLeast turns
                            // into 0 (for example -1 becomes 0 and 3 stays 3).
                            selectedIndex.value = indexOfBaseUrl.coerceAtLeast(0)
                        }
                    }
                }
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        // No range check is made, so the caller must pass an index that is valid for the current
        // list.
        selectedIndex.value = index
    }
}
