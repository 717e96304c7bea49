/*
 * Lets a controller subscribe to media-type changes on its ExoPlayer-backed players, with each
 * callback also told which player reported the change.
 */
package com.valraro.tfkplayer.exo

import android.content.Context
import android.util.AttributeSet
import com.valraro.tfkplayer.common.BasePlayer
import com.valraro.tfkplayer.common.TFKBaseController

class TFKExoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TFKBaseController(context, attrs, defStyle) {

    fun addMediaTypeListener(listener: (BasePlayer<*>, TFKExoMediaType) -> Unit) {
        // Only players held when this runs get the listener, players of other types are skipped,
        // and a player added later is not covered.
        players.forEach { player ->
            if(player is TFKExoPlayer) {
                player.mediaTypeListeners.add { mediaType ->
                    listener(player, mediaType)
                }
            }
        }
    }
}
