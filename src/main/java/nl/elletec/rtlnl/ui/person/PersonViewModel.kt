/*
 * Holds the person page state. Its inputs are read once from the saved-state handle at creation,
 * and it exposes a cached paged item stream, a nullable position counter and screen-view tracking.
 * Every page source it creates gets the same video content key. The cached flow lets the fragment
 * reuse loaded pages across recompositions and view recreation.
 */
package nl.elletec.rtlnl.ui.person

import analytics.AnalyticsService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import events.AnalyticsEvent
import events.AnalyticsSource
import events.EventScreen
import events.EventType
import feature.PersonPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.elletec.rtnl.core.model.PersonParcel
import nl.elletec.rtnl.core.model.listitem.ItemModel
import usecase.GetPersonUseCase

class PersonViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPersonUseCase: GetPersonUseCase,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * Null when the key is absent; it is passed unchanged to every page source.
     */
    private val videoContentKey: Int? = savedStateHandle.get<Int>("video_content_key")

    private val personList: List<PersonParcel>? = savedStateHandle.get<List<PersonParcel>>("person_list")
    fun getPersonList(): List<PersonParcel>? = personList

    /**
     * Builds a new source on each call, because the pager needs a fresh one after a refresh
     * invalidates the old source.
     */
    private val pagingSourceFactory: () -> PersonPagingSource = {
        PersonPagingSource(getPersonUseCase, videoContentKey)
    }

    /**
     * Requests ten items per page.
     */
    val itemPager = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { pagingSourceFactory() }
    )

    /**
     * Caching in viewModelScope keeps loaded pages until the view model is cleared, so a new
     * collector replays them instead of reloading.
     */
    val items: Flow<PagingData<ItemModel>> = itemPager.flow.cachedIn(viewModelScope)

    private val position: MutableStateFlow<Int?> = MutableStateFlow(savedStateHandle.get<Int>("person_position"))
    fun getPosition(): StateFlow<Int?> = position
    /**
     * A null position stays null. Otherwise it moves by one without bounds, so 3 becomes 4 here or
     * 2 below.
     */
    fun nextPosition() { position.value = position.value?.plus(1) }
    fun previousPosition() { position.value = position.value?.minus(1) }
    fun setPosition(v: Int) { position.value = v }

    /**
     * Sends one SCREEN_VIEW event for the PERSON screen, with both arguments as its source.
     */
    fun trackScreenView(personTitle: String, personSlug: String?) {
        analyticsService.track(
            AnalyticsEvent(
                EventType.SCREEN_VIEW,
                AnalyticsSource.Person(personTitle, personSlug),
                EventScreen.PERSON,
            )
        )
    }
}
