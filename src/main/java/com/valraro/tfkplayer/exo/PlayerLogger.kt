/*
 * Writes every format, ad-type and media-type event from a TFKExoPlayer to the debug log under the
 * tag TFK.
 */
package com.valraro.tfkplayer.exo

import android.util.Log

object PlayerLogger {
    /**
     * Adds listeners without removing any, so calling this twice on one player logs each event
     * twice.
     */
    fun attachLoggers(player: TFKExoPlayer) {
        player.audioFormatListeners.add { Log.d("TFK", "${player::class.java.simpleName} $it") }
        player.videoFormatListeners.add { Log.d("TFK", "${player::class.java.simpleName} $it") }
        player.subtitleFormatListeners.add { Log.d("TFK", "${player::class.java.simpleName} $it") }
        player.adTypeListeners.add { Log.d("TFK", "${player::class.java.simpleName} $it") }
        player.mediaTypeListeners.add { Log.d("TFK", "${player::class.java.simpleName} $it") }
    }
}
