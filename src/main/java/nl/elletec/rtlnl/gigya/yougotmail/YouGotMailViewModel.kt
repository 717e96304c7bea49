/*
 * Drives the screen shown after a verification mail is sent, using the email and registration
 * token passed in through the saved-state arguments. The initial UI state shows the email and
 * allows resending only when no token was given. retry asks the repository to verify the token for
 * that email and writes Error or Success into the same observable state.
 */
package nl.elletec.rtlnl.gigya.yougotmail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.elletec.rtlnl.gigya.login.ui.LoginUiState
import repository.GigyaRepository
import repository.UpdateResult

internal class YouGotMailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val authRepository: GigyaRepository,
) : ViewModel() {

    /**
     * Null when the argument is missing; the screen then shows an empty email, and retry does
     * nothing beyond resetting to Idle.
     */
    private val email: String? = savedStateHandle.get<String>("email")

    private val regToken: String? = savedStateHandle.get<String>("regToken")

    private val uiState: MutableState<YouGotMailUiState> = mutableStateOf(
        YouGotMailUiState(
            email = email ?: "",
            isResendEnabled = regToken == null,
        ),
    )

    /**
     * Returns the mutable holder itself, so callers can observe changes and also write to it.
     */
    fun getUiState(): MutableState<YouGotMailUiState> {
        return uiState
    }

    fun retry() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(
                loginUiState = LoginUiState.Idle,
            )
            // Without an email the coroutine ends here, leaving the state at Idle.
            val email = email ?: return@launch
            // The token may be null and no redirect URL is sent; the result replaces only
            // loginUiState, keeping email and isResendEnabled.
            when (
                val result = authRepository.verifyRegToken(
                    email = email,
                    verificationToken = regToken,
                    redirectUrl = null,
                )
            ) {
                is UpdateResult.Failure -> {
                    uiState.value = uiState.value.copy(
                        loginUiState = LoginUiState.Error(
                            errorCode = result.error.errorCode,
                            errorMessage = result.message,
                        ),
                    )
                }

                is UpdateResult.Success -> {
                    uiState.value = uiState.value.copy(
                        loginUiState = LoginUiState.Success(
                            accountInfo = result.data,
                        ),
                    )
                }
            }
        }
    }
}
