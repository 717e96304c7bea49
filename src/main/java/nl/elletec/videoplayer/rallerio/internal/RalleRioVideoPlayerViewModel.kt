/*
 * Keeps a content loader for the player's lifetime and forwards load requests and user credentials
 * to it. It records the uuid and config of the latest load and reads token, user id and result
 * through from the loader. When the view model is cleared, it destroys the loader.
 */
package nl.elletec.videoplayer.rallerio.internal

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import nl.elletec.videoplayer.VideoPlayer
import nl.elletec.videoplayer.rallerio.config.Config
import nl.elletec.videoplayer.rallerio.config.ContentLoader

internal class RalleRioVideoPlayerViewModel(application: Application) : AndroidViewModel(application) {

    private val contentLoader = ContentLoader(application)

    /**
     * Both uuid and config stay null until load is first called, and each later load replaces
     * them.
     */
    var uuid: String? = null
        private set
    var config: Config? = null
        private set

    val token get() = contentLoader.token
    val userId get() = contentLoader.userId
    val result: LiveData<ContentLoader.Result> get() = contentLoader.result

    fun load(uuid: String, config: Config, position: Long) {
        this.uuid = uuid
        this.config = config
        contentLoader.load(uuid, config, position)
    }

    fun setUserCredentials(rtlUserId: String, token: String) {
        contentLoader.setUserCredentials(rtlUserId, token)
    }

    override fun onCleared() {
        super.onCleared()
        contentLoader.destroy()
    }

    fun updateConfigWithPlayerInfo(type: VideoPlayer.Type, version: String, config: Config): Config {
        return config.copy(
            playerInfo = when (type) {
                // For EXO, the version field is fixed to "5.0.0" and the passed version only
                // reaches projectId; other types use it for both. For example, appName "x" with
                // EXO gives appId "android-x-EXO".
                VideoPlayer.Type.EXO -> Config.PlayerInfo(
                    version = "5.0.0",
                    projectId = version,
                    appId = "android-${config.appName}-${type.name}"
                )
                else -> Config.PlayerInfo(
                    version = version,
                    projectId = version,
                    appId = "android-${config.appName}-${type.name}"
                )
            }
        )
    }
}
