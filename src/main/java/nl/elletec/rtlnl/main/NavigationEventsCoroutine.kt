package nl.elletec.rtlnl.main

import kotlinx.coroutines.flow.collectLatest
import update.UpdateEvent

/**
 * Collects update events: starts the flexible update flow, or shows the update snackbar with the
 * download progress or as completed.
 */
internal suspend fun MainActivity.observeNavigationEvents() {
    requireViewModel().navigationEvents().collectLatest { event ->
        when {
            event is UpdateEvent.StartFlexibleUpdate -> runStartFlexibleUpdate()
            event is UpdateEvent.DownloadProgress -> runShowUpdateSnack(event.progress, false)
            // Downloaded is matched by equality and shows a full snackbar marked completed; other
            // events are ignored.
            event == UpdateEvent.Downloaded -> runShowUpdateSnack(1.0f, true)
        }
    }
}
