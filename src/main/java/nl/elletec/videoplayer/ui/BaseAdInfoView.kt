package nl.elletec.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import com.valraro.tfkplayer.exo.TFKExoPlayer
import nl.elletec.videoplayer.VideoPlayer

abstract class BaseAdInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerAware {
    override fun setPlayer(player: VideoPlayer) {
        player.controller.apply {
            addStateListener { p, state ->
                val tfkExoPlayer = p as? TFKExoPlayer
                if (tfkExoPlayer != null) {
                    val adInfo = tfkExoPlayer.adInfo
                    // During ad states the view is shown even when no ad info is available yet.
                    // LOAD and AD_END keep the current visibility, and any other state hides it.
                    visibility = when (state) {
                        TFKState.AD_START, TFKState.AD_PLAY, TFKState.AD_PAUSE -> {
                            if (adInfo != null) {
                                onAdInfoUpdated(adInfo.copy())
                            }
                            View.VISIBLE
                        }
                        TFKState.LOAD, TFKState.AD_END -> visibility
                        else -> View.GONE
                    }
                }
            }
            addProgressListener { p, progress ->
                val tfkExoPlayer = p as? TFKExoPlayer
                val adInfo = tfkExoPlayer?.adInfo
                // Negative positions are skipped, and nothing is reported unless the player
                // currently has ad info.
                if (adInfo != null && progress.position >= 0) {
                    onAdProgress(adInfo.copy(), progress.position, progress.duration)
                }
            }
        }
    }

    abstract fun onAdInfoUpdated(adInfo: TFKAdInfo)

    abstract fun onAdProgress(adInfo: TFKAdInfo, position: Long, duration: Long)
}
