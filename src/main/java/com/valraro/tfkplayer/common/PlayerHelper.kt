/*
 * Stateless helpers that resolve an exception message from its cause chain, classify a stream URL
 * and attach logging observers to a PlayerController.
 */
package com.valraro.tfkplayer.common

import android.util.Log

object PlayerHelper {

    /**
     * @return null when there is no message anywhere in the cause stack.
     */
    fun resolveMessage(message: String?, cause: Throwable?): String? =
        message
            ?: cause?.message
            ?: if (cause != null)
                /**
                 * Recursion walks down the cause chain until it finds a message or reaches the
                 * end; for example, a null message with a message-less IOException caused by an
                 * exception saying "timeout" yields "timeout".
                 */
                resolveMessage(message, cause.cause)
            else null

    /**
     * Detecta el tipo de stream en función de la URL
     */
    fun detectStreamType(url: String): StreamType {
        // Takes the leftmost match in the URL; at the same position the alternation tries SS, then
        // DASH, then HLS, and no match falls through to DEFAULT.
        val type = Regex("""(${StreamType.SS.value}|${StreamType.DASH.value}|${StreamType.HLS.value})""")
            .find(url)?.value
        return when (type) {
            StreamType.SS.value -> {
                StreamType.SS
            }
            StreamType.DASH.value -> {
                StreamType.DASH
            }
            StreamType.HLS.value -> {
                StreamType.HLS
            }
            null -> {
                StreamType.DEFAULT
            }
            else -> {
                StreamType.DEFAULT
            }
        }
    }

    /**
     * Logs every active, error, state and warning callback under the tag TFK; errors and warnings
     * go in as throwables, so their stack traces are logged.
     */
    fun attachLoggers(controller: PlayerController) {
        controller.observeActive { player, active ->
            Log.d("TFK", "${player.javaClass.simpleName} active $active")
        }
        controller.observeError { player, error ->
            Log.e("TFK", "${player.javaClass.simpleName} error", error)
        }
        controller.observeState { player, state ->
            Log.d("TFK", "${player.javaClass.simpleName} state $state")
        }
        controller.observeWarning { player, warning ->
            Log.w("TFK", "${player.javaClass.simpleName} warning", warning)
        }
    }
}
