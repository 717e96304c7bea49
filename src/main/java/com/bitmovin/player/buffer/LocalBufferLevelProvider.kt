/*
 * Builds BufferLevel values for one source from the buffered ranges held in the store config and
 * the limits of the load control. getLevel dispatches on buffer type, and each helper picks a
 * stored range by media type. The duration is the distance between that range's edge and the
 * playback position, clamped at zero. The playback position counts only while this source is
 * active; otherwise it is taken as 0.0.
 */
package com.bitmovin.player.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.engine.ConfigurableLoadControl
import com.bitmovin.player.state.ConfigStateHolder

/**
 * Provider class for [BufferLevel] instances
 * based on both the locally calculated and stored buffers, and the corresponding buffer config.
 *
 * @property sourceId ID of the source that is configured in `store`
 * @property store [ConfigStateHolder] instance
 * @property loadControl [ConfigurableLoadControl] instance
 */
internal class LocalBufferLevelProvider(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val loadControl: ConfigurableLoadControl
) : BufferLevelProvider {

    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return when (type) {
            BufferType.ForwardDuration -> getForwardBufferLevel(media)
            BufferType.BackwardDuration -> getBackwardBufferLevel(media)
        }
    }

    private fun getForwardBufferLevel(type: MediaType): BufferLevel {
        val time = when (type) {
            // Video reads the store's bufferedVideoRange through forwardBufferRanges, and audio
            // its bufferedAudioRange through backwardBufferRanges; the forward level uses the end
            // edge.
            MediaType.Video -> getForwardBufferDuration(forwardBufferRanges.end)
            MediaType.Audio -> getForwardBufferDuration(backwardBufferRanges.end)
        }
        // The load control's maxBuffer is reported as the target beside the measured time.
        val bufferLevel = BufferLevel(
            time,
            loadControl.maxBuffer,
            type,
            BufferType.ForwardDuration,
        )
        return bufferLevel
    }

    private fun getBackwardBufferLevel(type: MediaType): BufferLevel {
        val time = when (type) {
            // The backward level uses each range's start edge instead of its end.
            MediaType.Video -> getBackwardBufferDuration(forwardBufferRanges.start)
            MediaType.Audio -> getBackwardBufferDuration(backwardBufferRanges.start)
        }
        // The target reported here is the load control's backBufferDuration.
        val bufferLevel = BufferLevel(
            time,
            loadControl.backBufferDuration,
            type,
            BufferType.BackwardDuration,
        )
        return bufferLevel
    }

    /**
     * Example: end 42.5 with playback at 40.0 gives 2.5; an end behind the playhead clamps to 0.0,
     * and a null end gives 0.0.
     */
    private fun getForwardBufferDuration(maxBufferedPosition: Double?): Double =
        maxBufferedPosition
            ?.minus(playbackPositionIfActive)
            ?.coerceAtLeast(0.0)
            ?: 0.0

    /**
     * Example: playback at 40.0 with start 35.0 gives 5.0; a start ahead of the playhead, or a
     * null start, gives 0.0.
     */
    private fun getBackwardBufferDuration(minBufferedPosition: Double?): Double =
        minBufferedPosition
            ?.let { playbackPositionIfActive - it }
            ?.coerceAtLeast(0.0)
            ?: 0.0

    private fun isActiveSource(): Boolean = store.playbackState.activeSourceId.value == sourceId

    /**
     * For a non-active source this is 0.0, so the forward duration is the raw end value and the
     * backward duration clamps to 0.0 for any non-negative start.
     */
    private val playbackPositionIfActive: Double
        get() = when {
            isActiveSource() -> store.playbackState.currentTime.value.toDouble()
            else -> 0.0
        }

    private val forwardBufferRanges: BufferTimeRange
        get() = store.config.bufferedVideoRange.value

    private val backwardBufferRanges: BufferTimeRange
        get() = store.config.bufferedAudioRange.value
}
