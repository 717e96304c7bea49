/*
 * Drives the forgot-password screen by prefilling the email passed in through saved state and
 * turning a reset request into Loading, then Error or Success. The screen state sits in a Compose
 * state holder behind a privately settable property, so only this class changes it and composables
 * reading it recompose. Each email edit returns the status to Idle, so an old result disappears as
 * soon as the user types.
 */
package nl.elletec.rtlnl.gigya.forgotpassword

import analytics.AnalyticsService
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import events.AnalyticsEvent
import events.AnalyticsSource
import events.EventScreen
import events.EventType
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.elletec.rtlnl.gigya.login.ui.LoginUiState
import passwordreset.ForgotPasswordScreenState
import repository.GigyaRepository
import repository.UpdateResult

class ForgotPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val authRepository: GigyaRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    /**
     * Read from the saved-state key "email"; when the caller passed none it is null and the form
     * starts with an empty email.
     */
    val email: String? = savedStateHandle.get<String>("email")

    private val _state: MutableState<ForgotPasswordScreenState> =
        mutableStateOf(
            ForgotPasswordScreenState(email = email ?: "")
        )

    var state: ForgotPasswordScreenState
        get() = _state.value
        private set(value) {
            _state.value = value
        }

    fun handleForgottenPassword() {
        viewModelScope.launch {
            // Loading is set inside the launched coroutine, so it appears once that block starts
            // running.
            state = state.copy(status = LoginUiState.Loading)
            // The request uses the email held in state at this point, which includes edits made
            // through onEmailChanged.
            val updateResult = authRepository.resetPassword(state.email)
            // A failure keeps the repository's error code and message for the screen, while a
            // success wraps the returned data.
            when (updateResult) {
                is UpdateResult.Failure -> {
                    state = state.copy(
                        status = LoginUiState.Error(updateResult.error.errorCode, errorMessage = updateResult.message)
                    )
                }

                is UpdateResult.Success -> {
                    state = state.copy(status = LoginUiState.Success(updateResult.data))
                }
            }

        }
    }

    /**
     * The event is attributed to the ForgotPassword source but filed under the LOGIN screen.
     */
    fun trackScreenView() {
        analyticsService.track(
            AnalyticsEvent(
                type = EventType.SCREEN_VIEW,
                source = AnalyticsSource.ForgotPassword,
                screen = EventScreen.LOGIN
            )
        )
    }

    /**
     * Update ui state with input from the user for email.
     */
    fun onEmailChanged(input: String) {
        state = state.copy(email = input, status = LoginUiState.Idle)
    }
}
