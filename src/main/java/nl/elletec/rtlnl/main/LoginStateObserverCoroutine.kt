package nl.elletec.rtlnl.main

/** Notifies the view model when the user has logged in. */
internal fun MainActivity.observeLoginState(isLoggedIn: Boolean) {
    // Logging out is not reported; the view model only hears of logins.
    if (isLoggedIn) {
        requireViewModel().onLoggedIn(this)
    }
}
