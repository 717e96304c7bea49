package playerinfo

import android.content.Context
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState
import consumer.PlayerListenerFactory
import consumer.VideoPlayerListener
import logging.Logger
import media.Content

/**
 * Records what played where, once a playback starts: the content, whether it plays on the device or on a
 * cast receiver, the user, the publication point and the app version; and the errors that end it. Only
 * opened with the user's consent.
 */
class PlayerInfoTracker(
    private val player: TFKBitmovinPlayer,
    private val content: Content,
    private val userId: String?,
    private val publicationPoint: String,
    private val appVersion: String?,
) : VideoPlayerListener {

    class Factory(
        private val player: TFKBitmovinPlayer,
        private val userId: String?,
        private val publicationPoint: String,
        private val appVersion: String?,
    ) : PlayerListenerFactory {
        override fun createListener(context: Context, content: Content): VideoPlayerListener =
            PlayerInfoTracker(player, content, userId, publicationPoint, appVersion)
    }

    private val log = Logger.tag("PlayerInfo")
    private var started = false

    override fun onState(state: PlayerState) {
        if (state == PlayerState.START && !started) {
            started = true
            log.debug(
                "content=${content.id} player=${player.type} user=${userId ?: "anonymous"} " +
                    "publicationPoint=$publicationPoint appVersion=${appVersion ?: "unknown"}"
            )
        }
    }

    override fun onError(error: PlayerException) {
        log.error("content=${content.id} player=${player.type} error=${error.code}", error)
    }
}
