package nl.elletec.rtlnl.gigya.login.ui

/** The login form: what the user typed, where the request stands and the loading flag. */
data class LoginScreenState(
    val email: String = "",
    val password: String = "",
    val status: LoginUiState = LoginUiState.Idle,
    val loading: Boolean = false,
)
