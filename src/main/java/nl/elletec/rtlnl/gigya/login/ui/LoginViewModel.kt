/*
 * Holds the login form state and signs in through GigyaRepository, moving the LoginUiState status
 * from Idle to Loading to Error or Success. State lives in a Compose state holder that only this
 * class can set, so composables reading it recompose on each change. The class also exposes the
 * stored theme type as a StateFlow started eagerly with DEFAULT, and sends analytics and Usabilla
 * events only after a successful login.
 */
package nl.elletec.rtlnl.gigya.login.ui

import analytics.AnalyticsService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.AnalyticsEvent
import events.AnalyticsSource
import events.EventScreen
import events.EventType
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.GigyaRepository
import repository.UpdateResult
import settings.Preferences
import theme.ThemeType
import usabilla.UsabillaEvent
import usabilla.UsabillaService

class LoginViewModel @Inject constructor(
    val gigyaRepository: GigyaRepository,
    private val analyticsService: AnalyticsService,
    private var usabillaService: UsabillaService,
    preferences: Preferences,
) : ViewModel() {

    private val _state: MutableState<LoginScreenState> =
        mutableStateOf(LoginScreenState())

    var state: LoginScreenState
        get() = _state.value
        private set(value) {
            _state.value = value
        }

    // Theme preference used by the activity to style the auth screens
    val loginState: StateFlow<ThemeType> =
        preferences.themeTypeFlow().stateIn(viewModelScope, SharingStarted.Eagerly, ThemeType.DEFAULT)

    /**
     * Changes only the separate loading flag and leaves status alone, so this flag and
     * LoginUiState.Loading move independently.
     */
    fun setLoading(loaded: Boolean) {
        state = state.copy(loading = loaded)
    }

    fun loginUser() {
        // Set before launching, so the screen sees Loading right away, before the repository call
        // suspends.
        state = state.copy(status = LoginUiState.Loading)
        viewModelScope.launch {
            // The email and password are read when the coroutine runs, so they are whatever the
            // form holds at that moment.
            val updateResult = gigyaRepository.login(state.email, state.password)
            when (updateResult) {
                is UpdateResult.Failure -> {
                    // A failure records the error code and message and sends no analytics or
                    // Usabilla event.
                    state = state.copy(
                        status = LoginUiState.Error(updateResult.error.errorCode, errorMessage = updateResult.message)
                    )
                }

                is UpdateResult.Success -> {
                    state = state.copy(
                        status = LoginUiState.Success(updateResult.data)
                    )
                    // Runs only after the status has become Success, so each successful login
                    // sends its events once.
                    onExitLogin()
                }
            }
        }
    }

    private fun onExitLogin() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.LOGIN,
                source = AnalyticsSource.Login,
                screen = EventScreen.LOGIN
            )
        )
        usabillaService.sendEvent(UsabillaEvent.EXIT_LOGIN)
    }

    fun trackScreenView() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.Login,
                screen = EventScreen.LOGIN
            )
        )
    }

    /**
     * Update ui state with input from the user for email.
     */
    fun onEmailChanged(input: String) {
        // Each keystroke resets the status to Idle, which hides any previous error while keeping
        // the password.
        state = state.copy(email = input, status = LoginUiState.Idle)
    }

    /**
     * Update ui state with input from the user for password.
     */
    fun onPasswordChanged(input: String) {
        // This is the same reset as for email, so an error from a failed attempt disappears once
        // either field changes.
        state = state.copy(password = input, status = LoginUiState.Idle)
    }
}
