package nl.elletec.rtlnl.main.model

/** Where an in-app update stands. */
sealed class AppUpdateState {
    object Idle : AppUpdateState()
    data class Downloading(val progress: Float) : AppUpdateState()
    object Downloaded : AppUpdateState()
}
