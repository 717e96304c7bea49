/*
 * Passes each session event on to a list of consumers in list order, so several consumers act as
 * one, and lets callers fetch a specific consumer by class with find.
 */
package nl.elletec.videoplayer.session

import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo

class SessionConsumerCollection(private val consumers: List<SessionConsumer>) : SessionConsumer {
    override fun onError(error: TFKError) {
        // An exception thrown by one consumer stops delivery to the consumers after it in the
        // list.
        consumers.forEach { it.onError(error) }
    }

    override fun onProgress(progress: TFKProgress) {
        consumers.forEach { it.onProgress(progress) }
    }

    override fun onSeek(position: Long) {
        consumers.forEach { it.onSeek(position) }
    }

    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) {
        consumers.forEach { it.onAdStateChanged(state, adInfo) }
    }

    override fun onStateChanged(state: TFKState) {
        consumers.forEach { it.onStateChanged(state) }
    }

    override fun onResume() {
        consumers.forEach { it.onResume() }
    }

    override fun onPause() {
        consumers.forEach { it.onPause() }
    }

    override fun onDestroy() {
        consumers.forEach { it.onDestroy() }
    }

    /**
     * Returns the first consumer in list order that is an instance of clazz, subclasses included,
     * or null when none match; later matches are ignored.
     */
    fun <T> find(clazz: Class<T>): T? {
        val result = consumers.filter { clazz.isInstance(it) }
        return if (result.isNotEmpty()) clazz.cast(result[0]) else null
    }
}
