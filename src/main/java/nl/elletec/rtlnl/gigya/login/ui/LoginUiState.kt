/*
 * Request states that the login, registration, reset and mail screens share; Error has a code and
 * an optional message.
 */
package nl.elletec.rtlnl.gigya.login.ui

/** Where a sign-in request stands. */
sealed class LoginUiState {
    object Idle : LoginUiState()
    object Loading : LoginUiState()
    data class Error(val errorCode: Int, val errorMessage: String?) : LoginUiState()
    data class Success(val accountInfo: Any?) : LoginUiState()
}
