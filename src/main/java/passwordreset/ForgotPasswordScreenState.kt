package passwordreset

import nl.elletec.rtlnl.gigya.login.ui.LoginUiState

/** The password-reset form: the email it goes to and where the request stands. */
data class ForgotPasswordScreenState(
    val email: String = "",
    val status: LoginUiState = LoginUiState.Idle,
)
