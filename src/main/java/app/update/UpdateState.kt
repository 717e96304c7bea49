package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/** States of an in-app update, as AppUpdateService sets them and the main screen shows them. */
sealed class UpdateState {
    object IdleState : UpdateState()
    object DismissedState : UpdateState()
    object PendingState : UpdateState()
    object InProgress : UpdateState()
    class AvailableState(val updateInfo: AppUpdateInfo) : UpdateState()
    class DownloadingState(val progress: Float) : UpdateState()
    object DownloadedState : UpdateState()
    object InstallingState : UpdateState()
    object InstalledState : UpdateState()
    class FailedState(val message: String?) : UpdateState()
}
