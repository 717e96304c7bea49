/*
 * Loading indicator that observes player state: it is visible while the player is idle or loading
 * and hidden in every other state. Before setPlayer registers the observer, it keeps the
 * visibility set by its layout.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.valraro.tfkplayer.common.PlayerState
import nl.elletec.videoplayer.VideoPlayer

class PlayerProgressBar(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs),
    PlayerAware {
    override fun setPlayer(player: VideoPlayer) {
        player.controller.observeState { _, state ->
            visibility = when (state) {
                PlayerState.IDLE, PlayerState.LOAD -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
