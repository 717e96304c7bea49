/*
 * Shared player helpers: time labels, finding a message through a throwable's cause chain, picking
 * a streaming type from a URL, and debug logging that adds one Log call to each listener kind of a
 * controller or player. A Window extension switches sticky immersive fullscreen on or off. The
 * object holds no state.
 */
package com.valraro.tfkplayer.common

import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.util.concurrent.TimeUnit

object TFKUtil {
    const val USER_AGENT = "TFKPlayer 3.2.6 -1"
    const val TAG = "TFK"

    /**
     * Hours, minutes and seconds all come from position. Duration only picks the layout, so 90000
     * ms prints 01:30, or 00:01:30 when duration is at least an hour. Hours are not wrapped.
     */
    fun formatTime(position: Long, duration: Long = position): String {
        var format: String
        val hours = TimeUnit.MILLISECONDS.toHours(position)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(position) % TimeUnit.HOURS.toMinutes(1)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(position) % TimeUnit.MINUTES.toSeconds(1)
        format = if (TimeUnit.MILLISECONDS.toHours(duration) >= 1) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
        return format
    }

    /**
     * Returns the first non-null message found: the given one, then the throwable's own, then the
     * same search on its cause. It returns null once the chain ends.
     */
    internal fun findMessage(message: String?, throwable: Throwable?): String? {
        return message
            ?: throwable?.message
            ?: if (throwable != null) {
                findMessage(message, throwable.cause)
            } else {
                null
            }
    }

    fun getSource(url: String): TFKSource {
        // Builds one alternation of the three extensions. find returns the earliest match anywhere
        // in the URL, including the host or query string. No match gives DEFAULT.
        val source = "(${TFKSource.SS.extension}|${TFKSource.DASH.extension}|${TFKSource.HLS.extension})"
        val match = Regex(source).find(url)?.value ?: return TFKSource.DEFAULT
        return when (match) {
            TFKSource.SS.extension -> TFKSource.SS
            TFKSource.DASH.extension -> TFKSource.DASH
            TFKSource.HLS.extension -> TFKSource.HLS
            else -> TFKSource.DEFAULT
        }
    }

    /**
     * The controller passes the emitting player to each listener, so every line names that
     * player's class. Progress values are destructured into position, duration and buffered
     * position.
     */
    fun logController(controller: TFKController) {
        controller.addActiveListener { player, active ->
            Log.d(TAG, "${player::class.java.simpleName} active $active")
        }
        controller.addErrorListener { player, error ->
            Log.e(TAG, "${player::class.java.simpleName} error", error)
        }
        controller.addProgressListener { player, (position, duration, bufferedPosition) ->
            Log.v(TAG, "${player::class.java.simpleName} progress $position $duration $bufferedPosition")
        }
        controller.addStateListener { player, state ->
            Log.d(TAG, "${player::class.java.simpleName} state $state")
        }
        controller.addWarningListener { player, warning ->
            Log.w(TAG, "${player::class.java.simpleName} warning", warning)
        }
    }

    /**
     * Adds the same logging straight to one player's listener lists, plus analytics events at
     * warning level. Here warnings are logged as text, with no stack trace.
     */
    fun logPlayer(player: TFKPlayer<*>) {
        player.activeListeners.add {
            Log.d(TAG, "${player::class.java.simpleName} active $it")
        }
        player.errorListeners.add {
            Log.e(TAG, "${player::class.java.simpleName} error", it)
        }
        player.progressListeners.add { (position, duration, bufferedPosition) ->
            Log.v(TAG, "${player::class.java.simpleName} progress $position $duration $bufferedPosition")
        }
        player.stateListeners.add {
            Log.d(TAG, "${player::class.java.simpleName} state $it")
        }
        player.warningListeners.add {
            Log.w(TAG, "${player::class.java.simpleName} warning $it")
        }

        player.analyticsListeners.add {
            Log.w(TAG, "${player::class.java.simpleName} analytics event $it")
        }
    }
}

/** Hides the system bars in sticky immersive mode and keeps the screen on, or restores both. */
fun Window.setFullscreenEnabled(enabled: Boolean = true) {
    if (enabled) {
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        // Zero clears every visibility flag on the decor view, not just the ones set above.
        decorView.systemUiVisibility = 0
        clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
