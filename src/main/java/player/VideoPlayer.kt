package player

import ads.AdInfo
import com.valraro.tfkplayer.common.BasePlayer

/**
 * A video player view that the player screen drives (the Bitmovin and the Exo player): a [Player2]
 * that also takes source listeners, mute and bitrate and tells its ad and engine.
 */
interface VideoPlayer : Player2 {
    val genericPlayer: BasePlayer<*>?

    fun addSourceListener(listener: SourceListener)
    fun setMuted(muted: Boolean)
    fun setBitRate(qualityBitrate: Int)
    fun getAdInfo(): AdInfo?
    fun getCurrentBitrate(): Int
}
