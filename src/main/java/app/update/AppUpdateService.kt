/*
 * Watches Google Play for an in-app update and turns what it reports into one UpdateState stream,
 * exposed as state. The update-info request is made when the object is built. Its success callback
 * either offers a flexible update or resumes an update already in progress, and its failure
 * callback publishes FailedState. While an update is offered or running, a registered
 * install-state listener maps download and install progress into new states. Every change goes
 * through setState, which also detaches that listener once a state ends the flow.
 */
package app.update

import android.content.SharedPreferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import config.RemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AppUpdateService(
    private val appUpdateManager: AppUpdateManager,
    private val firebaseRemoteConfigService: RemoteConfig,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val preferences: SharedPreferences
) {
    companion object

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    /**
     * Fetched once at construction, and init attaches both callbacks to this same task.
     */
    private val appUpdateInfoTask = appUpdateManager.appUpdateInfo
    private val stateFlow = MutableStateFlow<UpdateState>(UpdateState.IdleState)

    val state: StateFlow<UpdateState> = stateFlow
    
    /**
     * A single instance, so the same listener can later be unregistered.
     */
    private val installStateListener = InstallStateUpdatedListener(::onInstallStateChanged)

    init {
        appUpdateInfoTask.addOnSuccessListener(::onAppUpdateInfo)
        appUpdateInfoTask.addOnFailureListener(::onUpdateFailed)
    }

    private fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        when {
            // Only flexible updates are offered, so an immediate-only update falls to the else
            // branch and stays Idle.
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                scope.launch(coroutineDispatcher) {
                    // The update popup was already shown for this version
                    if (preferences.getInt("updatePopupShownFor", 0) == appUpdateInfo.availableVersionCode()) {
                        setState(UpdateState.DismissedState)
                        return@launch
                    }

                    // Any one reason is enough: a priority of 4 or 5, more than 10 stale days
                    // (null counts as 0), or the remote flag. For example, priority 2 with 11
                    // stale days shows the popup.
                    val showPopup = (appUpdateInfo.updatePriority() >= 4) ||
                            ((appUpdateInfo.clientVersionStalenessDays() ?: 0) > 10) ||
                            firebaseRemoteConfigService.shouldShowUpdatePopup()
                    if (!showPopup) {
                        setState(UpdateState.IdleState)
                    } else {
                        registerInstallListener()
                        setState(UpdateState.AvailableState(appUpdateInfo))
                    }
                }
            }
            // An update started earlier is still running, so its current status is restored.
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                val newState = when (appUpdateInfo.installStatus()) {
                    // The fraction is bytes downloaded over the total, so 2,500,000 of 10,000,000
                    // bytes gives 0.25.
                    InstallStatus.DOWNLOADING -> UpdateState.DownloadingState(appUpdateInfo.bytesDownloaded().toFloat() / appUpdateInfo.totalBytesToDownload())
                    InstallStatus.DOWNLOADED -> UpdateState.DownloadedState
                    InstallStatus.INSTALLING -> UpdateState.InstallingState
                    InstallStatus.INSTALLED -> UpdateState.InstalledState
                    else -> UpdateState.AvailableState(appUpdateInfo)
                }
                setState(newState)
                // This runs after setState, so the listener stays attached even for
                // InstallingState, which setState detaches.
                registerInstallListener()
            }
            else -> setState(UpdateState.IdleState)
        }
    }

    private fun onUpdateFailed(exception: Exception) {
        setState(UpdateState.FailedState(exception.message))
    }

    private fun onInstallStateChanged(installState: InstallState) {
        // Statuses not listed here, such as pending, return early and leave the state unchanged.
        val newState = when (installState.installStatus()) {
            InstallStatus.DOWNLOADING -> UpdateState.DownloadingState(installState.bytesDownloaded().toFloat() / installState.totalBytesToDownload())
            InstallStatus.DOWNLOADED -> UpdateState.DownloadedState
            InstallStatus.INSTALLING -> UpdateState.InstallingState
            InstallStatus.FAILED -> UpdateState.FailedState("error during installation")
            InstallStatus.CANCELED -> UpdateState.PendingState
            InstallStatus.INSTALLED -> UpdateState.InstalledState
            else -> return
        }
        setState(newState)
    }

    /**
     * Public, so outside code can change the state too. Installing, Pending, Failed, Dismissed and
     * Idle detach the install listener before the new value is published.
     */
    public fun setState(newState: UpdateState) {
        if (
            newState is UpdateState.InstallingState ||
            newState == UpdateState.PendingState ||
            newState is UpdateState.FailedState ||
            newState == UpdateState.DismissedState ||
            newState == UpdateState.IdleState
        ) {
            unregisterInstallListener()
        }
        // StateFlow ignores a value equal to the current one, so repeating an object state does
        // not re-notify collectors.
        stateFlow.value = newState
    }

    private fun registerInstallListener() {
        appUpdateManager.registerListener(installStateListener)
    }

    private fun unregisterInstallListener() {
        appUpdateManager.unregisterListener(installStateListener)
    }

    fun completeUpdate() {
        // Asks Play to install the downloaded flexible update, which restarts the app.
        appUpdateManager.completeUpdate()
    }

    fun getAppUpdateManager(): AppUpdateManager {
        return appUpdateManager
    }
}
