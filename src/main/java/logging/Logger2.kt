/*
 * Many overload names funnel into android.util.Log at fixed priorities with no level filtering;
 * vararg variants go through the private formatter, while most variants taking a Throwable pass
 * the message on unformatted.
 */
package logging

import android.util.Log

/**
 * The app's log facade: every call goes to Logcat under one tag. Messages with arguments are
 * formatted with String.format.
 */
object Logger2 {
    private const val TAG = "RNG"

    @JvmStatic
    val logger: Logger2
        get() = this

    /**
     * Null becomes an empty string, no arguments leave the text as is (a literal % survives), and
     * a bad pattern falls back to the raw message; ("%d items", "x") logs "%d items".
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "" else if (args.isEmpty()) message else runCatching { message.format(*args) }.getOrDefault(message)

    @JvmStatic fun verbose(message: String?, vararg args: Any?) { Log.v(TAG, format(message, args)) }
    @JvmStatic fun debug(message: String?, vararg args: Any?) { Log.d(TAG, format(message, args)) }
    @JvmStatic fun info(message: String?, vararg args: Any?) { Log.i(TAG, format(message, args)) }
    @JvmStatic fun warn(message: String?, vararg args: Any?) { Log.w(TAG, format(message, args)) }
    /**
     * Writes at debug priority, not info.
     */
    @JvmStatic fun log(message: String?, vararg args: Any?) { Log.d(TAG, format(message, args)) }
    @JvmStatic fun error(message: String?, vararg args: Any?) { Log.e(TAG, format(message, args)) }
    @JvmStatic fun error(message: String?, throwable: Throwable?) { Log.e(TAG, message, throwable) }
    /**
     * A null message is logged as an empty string, unlike exception, which uses the throwable's
     * own message.
     */
    @JvmStatic @JvmOverloads fun error(throwable: Throwable?, message: String? = null, vararg args: Any?) { Log.e(TAG, format(message, args), throwable) }
    @JvmStatic fun exception(throwable: Throwable?) { Log.e(TAG, throwable?.message, throwable) }
    @JvmStatic fun logError(message: String?, vararg args: Any?) { error(message, *args) }
    @JvmStatic fun logError(throwable: Throwable?, message: String?) { Log.e(TAG, message, throwable) }
    /**
     * An explicit message wins; otherwise the throwable's message is used.
     */
    @JvmStatic @JvmOverloads fun logException(throwable: Throwable?, message: String? = null) { Log.e(TAG, message ?: throwable?.message, throwable) }
    @JvmStatic fun logExceptionWithMessage(throwable: Throwable?, message: String?) { Log.e(TAG, message, throwable) }

    // The short names of android.util.Log.
    @JvmStatic fun w(message: String?, vararg args: Any?) { warn(message, *args) }
    @JvmStatic fun d(throwable: Throwable?, message: String?) { Log.d(TAG, message, throwable) }
    @JvmStatic fun i(message: String?, throwable: Throwable?) { Log.i(TAG, message, throwable) }
}
