package nl.elletec.rtlnl.main.model

import timber.log.Timber

/** Logs failed requests of the main screen. */
object Logger {
    fun logError() {
        Timber.e("request failed")
    }
}
