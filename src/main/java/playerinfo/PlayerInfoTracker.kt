package playerinfo

import android.content.Context
import com.valraro.tfkplayer.common.BasePlayer
import com.valraro.tfkplayer.common.PlayerState
import consumer.PlayerListenerFactory
import consumer.VideoPlayerListener
import logging.Logger
import media.Content

/**
 * Notes, when a video starts, which player plays it and in what quality, with the app's version and
 * publication point (only opened with the user's analytics consent).
 */
class PlayerInfoTracker(
    private val player: BasePlayer<*>,
    private val content: Content,
    private val publicationPoint: String,
    private val appVersion: String?,
) : VideoPlayerListener {

    class Factory(
        private val player: BasePlayer<*>,
        userId: String?,
        private val publicationPoint: String,
        private val appVersion: String?,
    ) : PlayerListenerFactory {
        override fun createListener(context: Context, content: Content): VideoPlayerListener =
            PlayerInfoTracker(player, content, publicationPoint, appVersion)
    }

    override fun onState(state: PlayerState) {
        if (state == PlayerState.START) {
            Logger.debug(
                "PlayerInfo: ${player.javaClass.simpleName} plays ${content.id} in ${player.quality}" +
                    " (app $appVersion, publication point $publicationPoint)"
            )
        }
    }
}
