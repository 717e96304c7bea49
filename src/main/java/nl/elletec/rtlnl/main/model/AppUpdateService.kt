package nl.elletec.rtlnl.main.model

import kotlinx.coroutines.flow.StateFlow

/** The store's in-app update, as the main screen follows it (the Play update service is outside code). */
interface AppUpdateService {
    fun updateState(): StateFlow<AppUpdateState>

    fun updateState(newState: AppUpdateState)

    fun checkForUpdate()
}
