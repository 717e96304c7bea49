package consumer

import ads.AdInfo
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState

/** One playback session's listener (analytics, rating): told about progress, states, ads and the end. */
interface VideoPlayerListener {
    fun onState(state: PlayerState) {}
    fun onProgress(progress: PlaybackProgress) {}
    fun onAd(state: PlayerState, adInfo: AdInfo) {}
    fun onError(error: PlayerException) {}
    fun seekTo(position: Long) {}
    fun onPause() {}
    fun onResume() {}
    fun onEnd() {}
    fun onDestroy() {}
}
