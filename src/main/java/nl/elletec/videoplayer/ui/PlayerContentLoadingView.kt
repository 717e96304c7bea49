/*
 * A progress spinner that, once given a player, is visible in the IDLE and LOAD states and gone in
 * all others.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.valraro.tfkplayer.common.PlayerState
import player.Player2
import app.player.PlayerAware

class PlayerContentLoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs), PlayerAware {
    /**
     * Visibility stays as inflated until the observer first reports a state.
     */
    override fun setPlayer(player: Player2) {
        player.controller.observeState { _, state ->
            visibility = when (state) {
                PlayerState.IDLE, PlayerState.LOAD -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
