package app.logging

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/** The app's log levels, from the platform log's priorities. */
enum class AppLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
}

/** A java.util.logging level as the app's: SEVERE is an error, WARNING a warning, INFO and CONFIG info, FINE debug, the rest verbose. */
fun LogRecord.toAppLevel(): AppLevel {
    val value = level.intValue()
    return when {
        value >= Level.SEVERE.intValue() -> AppLevel.ERROR
        value >= Level.WARNING.intValue() -> AppLevel.WARN
        value >= Level.CONFIG.intValue() -> AppLevel.INFO
        value >= Level.FINE.intValue() -> AppLevel.DEBUG
        else -> AppLevel.VERBOSE
    }
}

/** Writes log lines to the platform log under the logger's name, with the stack trace of a throwable. */
class AppLogger {
    fun log(tag: String?, level: AppLevel, message: String?, thrown: Throwable?) {
        val text = listOfNotNull(message, thrown?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(level.priority, (tag ?: "App").takeLast(23), text)
    }

    companion object {
        val instance = AppLogger()
    }
}
