/*
 * A play/pause toggle that mirrors a Player2's state and drives it from user taps. setPlayer
 * registers a state observer that shows or hides the checkbox and sets its checked state.
 * handleCheckedChange turns user toggles into play or pause calls. The shared ignoreCheckChange
 * flag marks changes made by the observer so they are not sent back to the player.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.valraro.tfkplayer.common.PlayerState
import player.Player2
import app.player.Coordinates
import playerui.DefaultStyles
import app.player.HasPosition
import app.player.PlayerAware

class PlayPauseCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DefaultStyles.checkbox) : AppCompatCheckBox(context, attrs, defStyleAttr), PlayerAware, HasPosition {
    companion object {
        val keyCodes = listOf(
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_STOP
        )
    }

    private var player: Player2? = null
    /**
     * Set just before the observer changes isChecked, so the listener skips the player call for
     * that change.
     */
    private var ignoreCheckChange = false
    private val position = Coordinates(0, 0)

    override fun getPosition() = position

    private fun handleCheckedChange(@Suppress("UNUSED_PARAMETER") buttonView: CompoundButton, isChecked: Boolean) {
        if (!ignoreCheckChange) {
            when (isChecked) {
                true -> player?.play()
                false -> player?.pause()
            }
        }
        // Cleared on every callback, so only the one change right after the flag is set is
        // ignored.
        ignoreCheckChange = false
    }

    override fun setPlayer(player: Player2) {
        this.player = player

        player.controller.observeState { _, state: PlayerState ->
            visibility = when (state) {
                PlayerState.LOAD -> View.GONE
                else -> View.VISIBLE
            }
            when (state) {
                PlayerState.IDLE -> {
                    // The flag is set only when the value really changes; setting the same value
                    // fires no listener, and the flag would then swallow the next user tap.
                    if (isChecked) {
                        ignoreCheckChange = true
                        isChecked = false
                    }
                }
                PlayerState.AD_START, PlayerState.START, PlayerState.AD_PLAY, PlayerState.PLAY -> {
                    if (!isChecked) {
                        ignoreCheckChange = true
                        isChecked = true
                    }
                }
                PlayerState.AD_PAUSE, PlayerState.PAUSE, PlayerState.END, PlayerState.CLOSE, PlayerState.DESTROY -> {
                    if (isChecked) {
                        ignoreCheckChange = true
                        isChecked = false
                    }
                }
                else -> {}
            }
        }
    }

    init {
        // Hidden until the first state callback, except in the layout editor.
        if (!isInEditMode) visibility = View.GONE
        setOnCheckedChangeListener(::handleCheckedChange)
    }
}
