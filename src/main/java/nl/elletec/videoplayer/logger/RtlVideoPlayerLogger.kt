/*
 * A global logging switch: level gates each call, and calls that pass go to the replaceable
 * logger, which by default writes to Android Log under one tag. verbose and info need ALL, error
 * passes at ERROR or ALL, and OFF drops everything.
 */
package nl.elletec.videoplayer.logger

import android.util.Log

object RtlVideoPlayerLogger {

    private const val TAG = "RtlVideoPlayerLogger"
    var level: Level = Level.OFF

    var logger: Logger = object : Logger {
        override fun log(message: String, throwable: Throwable?) {
            Log.v(TAG, message, throwable)
        }

        override fun info(message: String) {
            Log.i(TAG, message)
        }
    }

    fun verbose(message: String, throwable: Throwable? = null) {
        if (level >= Level.ALL) {
            logger.log(message, throwable)
        }
    }

    fun error(message: String, throwable: Throwable? = null) {
        if (level >= Level.ERROR) {
            logger.log(message, throwable)
        }
    }

    fun info(message: String) {
        if (level >= Level.ALL) {
            logger.info(message)
        }
    }

    interface Logger {
        fun log(message: String, throwable: Throwable? = null)
        fun info(message: String)
    }

    /**
     * Declaration order matters because the level checks compare ordinals, so OFF < ERROR < ALL.
     */
    enum class Level {
        OFF, ERROR, ALL
    }
}
