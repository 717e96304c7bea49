package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.analytics.AdsTracker
import app.content.ContentLoader
import app.content.PlayerConfig2
import player.Player2

/**
 * The player screen's content: asks the [ContentLoader] for a video and keeps what was asked last, so
 * the screen can play it again from a position (after a DRM key error, or after a recreation).
 */
class ContentViewModel(application: Application) : AndroidViewModel(application) {

    private val contentLoader = ContentLoader(application)

    private var contentUuid: String? = null
    private var config: PlayerConfig2? = null
    private var resumed = false

    /** The outcome of the last request: success with the content, or why it cannot play. */
    val loadState: LiveData<ContentLoader.LoadState> = contentLoader.stateData

    fun load(contentUuid: String, config: PlayerConfig2, startPosition: Long) {
        this.contentUuid = contentUuid
        this.config = config
        resumed = false
        contentLoader.requestContent(contentUuid, config, startPosition)
    }

    /** The config with the version of the player that will play (sent to the ad server as its player version). */
    fun withPlayerInfo(playerType: Player2.PlayerType, playerVersion: String, config: PlayerConfig2): PlayerConfig2 =
        config.copy(playerInfo = config.playerInfo.copy(adTechVersion = playerVersion))

    /** A content was asked for and has not been asked again since: one resume per request. */
    fun canResume(): Boolean = contentUuid != null && config != null && !resumed

    /** Asks for the same content again (a fresh licence), to play on from [position]. */
    fun resumeAt(position: Long) {
        val uuid = contentUuid ?: return
        val config = config ?: return
        resumed = true
        contentLoader.requestContent(uuid, config, position)
    }

    fun contentUuid(): String? = contentUuid

    fun currentConfig(): PlayerConfig2? = config

    fun userId(): String? = contentLoader.userId

    fun userToken(): String? = contentLoader.getAccessToken()

    fun advertisingId(): String = contentLoader.advertisingId

    /** The stream id the play service gave the last content (the analytics "vsid"). */
    fun sessionId(): String? = contentLoader.streamId

    fun adsTracker(): AdsTracker? = contentLoader.getAdsTracker()

    override fun onCleared() {
        contentLoader.clear()
    }
}
