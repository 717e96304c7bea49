/*
 * Supplies the developer settings screen with version and build details, device details read once
 * at construction, and a log list that grows as entries arrive from the lumber yard. Endpoint and
 * analytics changes are written to preferences first and then trigger a repository reload, so the
 * reload sees the new values. The enabled flag lives in Compose state, so composables reading
 * isEnabled recompose when it changes.
 */
package nl.elletec.rtlnl.ui.developersettings

import android.os.Build
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import network.Endpoint
import app.readstate.ReadStateRepository
import repository.DeveloperSettingsRepository
import settings.AppPreferences

@HiltViewModel
class DeveloperSettingsViewModel @Inject constructor(
    private val readStateRepository: ReadStateRepository,
    private val preferences: AppPreferences,
    private val developerSettingsRepository: DeveloperSettingsRepository,
    private val lumberYard: LumberYard,
) : ViewModel() {
    /**
     * Read once at construction, so later setEndpoint calls do not change this value.
     */
    val selectedEndpoint = preferences.getEndpoint("Production")

    val versionInfo = mapOf(
        "Version name:" to "6.1.3",
        "Version code:" to "936",
    )
    val buildInfo = mapOf(
        "SHA:" to "ae5ba7b9",
        "Message:" to "Merged PR 44939: Release 6.1.3",
        "Time:" to developerSettingsRepository.formatTime(1715688145L),
    )
    val deviceInfo = mapOf(
        "Brand:" to Build.MANUFACTURER.substring(0, Build.MANUFACTURER.length.coerceAtMost(20)),
        "Model:" to Build.MODEL.substring(0, Build.MODEL.length.coerceAtMost(20)),
        "Resolution:" to developerSettingsRepository.resolution(),
        "Density:" to developerSettingsRepository.density(),
        "1 dp is:" to developerSettingsRepository.dpSize(),
        "Inches:" to developerSettingsRepository.inches().toString(),
        "Is Tablet:" to developerSettingsRepository.isTablet().toString(),
        "Android OS version:" to Build.VERSION.RELEASE,
        "Android SDK version:" to Build.VERSION.SDK_INT.toString(),
    )

    val showDebugInfo = preferences.isDebugInfoEnabled()

    /**
     * A snapshot state list, so each added entry recomposes any composable reading it.
     */
    val logEntries = mutableStateListOf<LumberYard.Entry>()

    private val enabledState = mutableStateOf(false)

    init {
        // Collect every log entry from the lumber yard into the observable list
        viewModelScope.launch {
            // consumeEach suspends until the channel closes or viewModelScope is cancelled when
            // the view model is cleared, then cancels the channel.
            lumberYard.entries().consumeEach {
                logEntries.add(it)
            }
        }
    }

    fun setEndpoint(endpoint: Endpoint) {
        // Only the endpoint's key is stored, and the reload below must follow the write.
        preferences.setEndpoint(endpoint.key())

        reload()
    }

    fun clearReadState() {
        readStateRepository.clear()
    }

    fun setAnalyticsEnabled(enabled: Boolean) {
        preferences.setAnalyticsEnabled(enabled)

        reload()
    }

    /**
     * Reading through the state object lets composition track this getter.
     */
    val isEnabled: Boolean
        get() = enabledState.value

    fun setEnabledState(enabled: Boolean) {
        enabledState.value = enabled
    }

    fun setEnabled(enabled: Boolean) {
        setEnabledState(enabled)
    }

    /**
     * Called after each preference write above so the repository picks up the new settings.
     */
    fun reload() {
        developerSettingsRepository.reload()
    }
}
