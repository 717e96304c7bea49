/*
 * Holds the player screen's state: the video uuid and URL restored from saved state, the
 * fullscreen and orientation flags, and the signed-in user's id as a StateFlow. It also forwards
 * analytics events to the analytics service. Only the uuid is observable, and setUuid replaces it.
 */
package nl.elletec.rtlnl.ui.video

import account.GigyaRepository
import analytics.AnalyticsService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import display.Orientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tracking.AnalyticsEvent
import javax.inject.Inject

class VideoPlayerViewModel @Inject constructor(
    private val analyticsService: AnalyticsService,
    userDetailsRepository: GigyaRepository,
    savedState: SavedStateHandle
) : ViewModel() {

    var fullScreen: Boolean = false

    /**
     * The value is null when the saved state has no uuid, and setUuid later pushes new values to
     * collectors of uuidFlow.
     */
    private val uuidMutableFlow = MutableStateFlow(savedState.get<String?>("keyVideoUuid"))
    val uuidFlow = uuidMutableFlow.asStateFlow()

    var videoUrl: String? = savedState.get<String?>("keyVideoURL")

    /**
     * Eagerly collected in viewModelScope, and the value stays null until the repository emits
     * user data.
     */
    val gigyaUidState: StateFlow<String?> =
        userDetailsRepository.userData()
            .map { it.gigyaUid }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    var orientation: Orientation = Orientation.PORTRAIT

    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        analyticsService.track(analyticsEvent)
    }

    fun setUuid(uuid: String) {
        uuidMutableFlow.value = uuid
    }
}
