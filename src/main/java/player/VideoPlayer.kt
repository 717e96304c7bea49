package player

import ads.AdInfo
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.valraro.tfkplayer.common.BasePlayer
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.TFKBaseController
import configuration.PlayerConfig
import media.Content
import media.PlayerEvent

/** A video player view: give it content with [prepare], then drive it. */
interface VideoPlayer {
    var config: PlayerConfig
    var playerListener: PlayerListener?
    val type: PlayerType
    val version: String
    val controller: TFKBaseController
    val genericPlayer: BasePlayer<*>
    val duration: Long
    val position: Long

    fun prepare(content: Content, position: Long)
    fun addSourceListener(listener: SourceListener)
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun seek(position: Long)
    fun setPosition(position: Long)
    fun setMuted(muted: Boolean)
    fun setBitRate(qualityBitrate: Int)
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner)
    fun isLoaded(): Boolean
    fun getAdInfo(): AdInfo?
    fun getCurrentBitrate(): Int
    fun getProgress(): PlaybackProgress?

    /** True when the error, or one of its causes, is an HTTP 401 or 403 answer. */
    fun isAccessDenied(error: Throwable?): Boolean =
        generateSequence(error) { it.cause.takeIf { cause -> cause !== it } }
            .any { it is HttpDataSource.InvalidResponseCodeException && (it.responseCode == 401 || it.responseCode == 403) }

    interface PlayerListener {
        fun onError(error: PlayerException)
        fun onSourceLoaded(content: Content?)
        fun onEvent(event: PlayerEvent)
    }

    enum class PlayerType(val value: Int) {
        EXO(1),
        BITMOVIN(2),
    }
}
