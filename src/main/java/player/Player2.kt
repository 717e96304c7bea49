package player

import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.TFKBaseController
import configuration.PlayerConfig
import media.Content2
import media.PlayerEvent

interface Player2 {

    var config: PlayerConfig
    val controller: TFKBaseController
    val duration: Long
    val position: Long
    val progress: PlaybackProgress?
    val type: PlayerType
    val version: String

    fun pause()
    fun play()
    fun prepare(content: Content2, startPosition: Long)
    fun release()
    fun seek(position: Long)
    fun setLifecycleOwner(owner: LifecycleOwner)
    fun setPlayerListener(listener: PlayerListener)
    fun setPosition(position: Long)
    fun stop()
    fun isLoaded(): Boolean

    /**
     * Walks the cause chain from first and stops at null or at a cause equal to the throwable it
     * came from. For example, a wrapper whose cause is an InvalidResponseCodeException with
     * responseCode 403 gives true.
     */
    fun isAccessDenied(first: Throwable? = null, previous: Throwable? = null): Boolean {
        return with(first) {
            if (this != null && this != previous) {
                // HTTP 401 / 403 responses mean access is denied
                if (this is HttpDataSource.InvalidResponseCodeException && (responseCode == 401 || responseCode == 403)) return true else return isAccessDenied(
                    cause,
                    this
                )
            }
            return false
        }
    }


    interface PlayerListener {
        fun onError(error: PlayerException)
        fun onSourceLoaded(content: Content2?)
        fun onEvent(event: PlayerEvent)
    }

    /**
     * value gives each type a fixed number, so it does not depend on declaration order.
     */
    enum class PlayerType(val value: Int) {
        EXO(1),
        BITMOVIN(2)
    }

    fun setType(type: PlaybackType)

    /** Tells [listener] what kind of content plays, once it is known. */
    fun type(listener: ContentTypeListener)

}
