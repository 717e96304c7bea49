/*
 * Loads the contact page through the use case and exposes it as a StateFlow. The flow starts at
 * UiState.initial() until the first emission. Loading begins in init, so the fragment's collector
 * receives updates without triggering anything itself.
 */
package nl.elletec.rtlnl.ui.contact

import analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.elletec.rtnl.core.model.listitem.ContactPageModel
import state.UiState
import tracking.AnalyticsEvent
import tracking.AnalyticsSource
import tracking.EventScreen
import tracking.EventType
import usecase.ContactUseCase

open class ContactViewModel @Inject constructor(
    private val contactUseCase: ContactUseCase,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    private val _pageState = MutableStateFlow<UiState<ContactPageModel>>(UiState.initial())
    val pageFlow: StateFlow<UiState<ContactPageModel>> = _pageState

    init {
        getContactPageData()
    }

    /**
     * Each call launches another collection in viewModelScope, which is cancelled when the view
     * model is cleared. Every emitted UiState overwrites the previous value.
     */
    fun getContactPageData() {
        viewModelScope.launch {
            contactUseCase.getPage().collectLatest {
                _pageState.value = it
            }
        }
    }

    /**
     * Sends a SCREEN_VIEW event from the Contact source, using the MORE screen value.
     */
    fun trackScreenView() {
        analyticsService.trackEvent(AnalyticsEvent(EventType.SCREEN_VIEW, AnalyticsSource.Contact, EventScreen.MORE))
    }
}
