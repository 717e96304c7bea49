/*
 * Base frame layout for ad overlays: it follows the player's state and progress and hands
 * subclasses a copy of the current ad info. The view is shown during ad start, play and pause,
 * keeps its current visibility during load and ad end, and is hidden in any other state.
 * Subclasses draw through onAdInfoUpdated and onAdProgress.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ads.AdInfo
import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.exo.TFKExoPlayer
import nl.elletec.videoplayer.VideoPlayer

abstract class BaseAdInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerAware {
    override fun setPlayer(player: VideoPlayer) {
        player.controller.apply {
            observeState { p, state ->
                val tfkExoPlayer = p as? TFKExoPlayer
                // State changes from players other than TFKExoPlayer are ignored and leave
                // visibility as it is.
                if (tfkExoPlayer != null) {
                    val adInfo = tfkExoPlayer.adInfo
                    visibility = when (state) {
                        PlayerState.AD_START, PlayerState.AD_PLAY, PlayerState.AD_PAUSE -> {
                            if (adInfo != null) {
                                onAdInfoUpdated(adInfo.copy())
                            }
                            View.VISIBLE
                        }
                        // Keeps the current visibility, so the overlay stays as it was through
                        // loading and ad end.
                        PlayerState.LOAD, PlayerState.AD_END -> visibility
                        else -> View.GONE
                    }
                }
            }
            addProgressListener { p, progress ->
                val tfkExoPlayer = p as? TFKExoPlayer
                val adInfo = tfkExoPlayer?.adInfo
                // Negative positions are skipped, so subclasses only receive positions of zero or
                // more.
                if (adInfo != null && progress.position >= 0) {
                    onAdProgress(adInfo.copy(), progress.position, progress.duration)
                }
            }
        }
    }

    abstract fun onAdInfoUpdated(adInfo: AdInfo)

    abstract fun onAdProgress(adInfo: AdInfo, position: Long, duration: Long)
}
