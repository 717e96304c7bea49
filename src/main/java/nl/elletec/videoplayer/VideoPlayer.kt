/*
 * Declares what each player implementation offers: configuration, access to the underlying
 * tfkplayer controller, position and ad state, and playback commands. Results come back through
 * one nullable PlayerListener and any number of registered PlaybackConfiguredListener instances.
 */
package nl.elletec.videoplayer

import androidx.lifecycle.LifecycleOwner
import com.valraro.tfkplayer.common.TFKBaseController
import com.valraro.tfkplayer.common.TFKPlayer
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import nl.elletec.videoplayer.config.RtlVideoPlayerConfig
import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor
import nl.elletec.videoplayer.content.VideoContent

interface VideoPlayer {

    var config: RtlVideoPlayerConfig

    val type: Type

    val controller: TFKBaseController

    val genericPlayer: TFKPlayer<*>?

    val duration: Long
    val position: Long

    val progress: TFKProgress

    var playerListener: PlayerListener?

    val version: String

    val adInfo: TFKAdInfo?
    val isPlayingAds: Boolean

    val currentBitrate: Int
    val isBitrateLimited: Boolean

    fun setLifecycleOwner(owner: LifecycleOwner)

    /**
     * Omitting positionMs passes -1; the same content and Long position type reappear in
     * PlaybackConfiguredListener.onPlaybackConfigured.
     */
    fun start(content: VideoContent, positionMs: Long = -1)
    fun play()
    fun pause()
    fun seek(position: Long)

    fun enableSubtitles(useSubtitles: Boolean)

    fun enterZoomedMode()
    fun exitZoomedMode()

    fun setBitRate(bitrate: Int)

    fun addPlaybackConfiguredListener(listener: PlaybackConfiguredListener)
    fun removePlaybackConfiguredListener(listener: PlaybackConfiguredListener)

    companion object {
        // Sentinel value -1, negative so it cannot clash with any positive bitrate.
        const val BITRATE_UNLIMITED = -1
    }

    enum class Type(val playerType: Int) {
        EXO(1),
        BITMOVIN(2)
    }

    interface PlayerListener {
        fun onPlayoutEnded(videoContent: VideoContent)

        /**
         * Errors arrive as RtlPlayerError, whose code sign and range tell the source; for example,
         * IMA code 5 becomes 30005.
         */
        fun onError(error: RtlPlayerError)

        fun onShowContentRating(rating: ContentRatingViewerAdvisor)
    }
}
