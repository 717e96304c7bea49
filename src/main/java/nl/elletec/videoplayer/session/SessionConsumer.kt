/*
 * Receives playback session events from the player: errors, progress, seeks, plain and ad state
 * changes, and lifecycle resume, pause and destroy calls.
 */
package nl.elletec.videoplayer.session

import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo

interface SessionConsumer {
    fun onError(error: TFKError)
    fun onProgress(progress: TFKProgress)
    fun onSeek(position: Long)
    fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo)
    fun onStateChanged(state: TFKState)
    fun onResume()
    fun onPause()
    fun onDestroy()
}
