/*
 * Fans one player listener out to many: createListener collects each factory's listener once, and
 * the private composite relays every callback and feature lookup to that fixed list.
 */
package listener

import ads.AdInfo
import android.content.Context
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState
import consumer.ExtendedVideoPlayerListener
import consumer.PlayerListenerFactory
import consumer.VideoPlayerListener
import media.Content

/**
 * Opens the listeners of all [factories] for one playback and hands them on as one: every event goes
 * to each of them in order, and a feature is the first listener that offers it.
 */
class CompositeListenerFactory(private val factories: List<PlayerListenerFactory>) : PlayerListenerFactory {

    /**
     * Factories are called in list order, so events reach listeners in that order; an empty
     * factory list gives a composite that ignores every event and offers no feature.
     */
    override fun createListener(context: Context, content: Content): VideoPlayerListener =
        CompositeListener(factories.map { it.createListener(context, content) })

    private class CompositeListener(private val listeners: List<VideoPlayerListener>) : ExtendedVideoPlayerListener {
        // Each relay is a plain forEach, so a listener that throws keeps the event from the
        // listeners after it.
        override fun onState(state: PlayerState) = listeners.forEach { it.onState(state) }
        override fun onProgress(progress: PlaybackProgress) = listeners.forEach { it.onProgress(progress) }
        override fun onAd(state: PlayerState, adInfo: AdInfo) = listeners.forEach { it.onAd(state, adInfo) }
        override fun onError(error: PlayerException) = listeners.forEach { it.onError(error) }
        override fun seekTo(position: Long) = listeners.forEach { it.seekTo(position) }
        override fun onPause() = listeners.forEach { it.onPause() }
        override fun onResume() = listeners.forEach { it.onResume() }
        override fun onEnd() = listeners.forEach { it.onEnd() }
        override fun onDestroy() = listeners.forEach { it.onDestroy() }

        // Stops at the first non-null answer; a listener that is itself of the requested type wins
        // over anything it would return, and extended listeners are asked in turn, so nested
        // composites are searched depth-first.
        override fun <T> getFeature(type: Class<T>): T? =
            listeners.firstNotNullOfOrNull { listener ->
                when {
                    type.isInstance(listener) -> type.cast(listener)
                    listener is ExtendedVideoPlayerListener -> listener.getFeature(type)
                    else -> null
                }
            }
    }
}
