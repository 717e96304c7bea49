package nl.elletec.rtlnl.gigya.yougotmail

import nl.elletec.rtlnl.gigya.login.ui.LoginUiState

/** The check-your-mail screen: the address the mail went to, whether it may be sent again, and the verification's state. */
data class YouGotMailUiState(
    val email: String = "",
    val isResendEnabled: Boolean = false,
    val loginUiState: LoginUiState = LoginUiState.Idle,
)
