/*
 * Gating compares the one shared, mutable level with each call's threshold before writing to
 * Logcat; the static shortcuts all go through a single default-tagged instance.
 */
package logging

import android.util.Log

/**
 * Log facade of the player modules. [level] says how much is logged; calls above it are dropped.
 * [tag] gives a logger that writes under another tag.
 */
object Logger {
    /**
     * Checks use declaration order, so a level passes calls for itself and every level before it:
     * NONE blocks everything, DEBUG and ALL pass everything.
     */
    enum class Level { NONE, ERROR, WARN, INFO, DEBUG, ALL }

    /**
     * With the default ERROR, only error, e and logException write; WARN adds warn, INFO adds log.
     */
    @JvmStatic
    var level: Level = Level.ERROR

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic fun debug(message: String) = Tagged.DEFAULT.debug(message)
    @JvmStatic fun warn(message: String) = Tagged.DEFAULT.warn(message)
    @JvmStatic fun error(message: String, throwable: Throwable? = null) = Tagged.DEFAULT.error(message, throwable)
    @JvmStatic fun e(message: String, throwable: Throwable?) = Tagged.DEFAULT.error(message, throwable)
    @JvmStatic fun log(message: Any?) = Tagged.DEFAULT.log(message)
    @JvmStatic fun logException(message: String, throwable: Throwable?) = Tagged.DEFAULT.error(message, throwable)

    class Tagged(private val tag: String) {
        fun debug(message: String) { if (level >= Level.DEBUG) Log.d(tag, message) }
        fun warn(message: String) { if (level >= Level.WARN) Log.w(tag, message) }
        fun error(message: String, throwable: Throwable? = null) { if (level >= Level.ERROR) Log.e(tag, message, throwable) }
        fun log(message: Any?) {
            if (level < Level.INFO) return
            if (message is Throwable) Log.i(tag, message.message, message) else Log.i(tag, message.toString())
        }

        companion object {
            val DEFAULT = Tagged("Player")
        }
    }
}
