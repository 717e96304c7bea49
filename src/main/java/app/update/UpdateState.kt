package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Where an in-app update stands, as AppUpdateService publishes it.
 */
sealed class UpdateState {
    object IdleState : UpdateState()
    object InProgress : UpdateState()
    class AvailableState(val updateInfo: AppUpdateInfo) : UpdateState()
    /** [progress] is the share downloaded, from 0 to 1. */
    class DownloadingState(val progress: Float) : UpdateState()
    object DownloadedState : UpdateState()
    object InstallingState : UpdateState()
    object InstalledState : UpdateState()
    object PendingState : UpdateState()
    object DismissedState : UpdateState()
    class FailedState(val message: String?) : UpdateState()
}
