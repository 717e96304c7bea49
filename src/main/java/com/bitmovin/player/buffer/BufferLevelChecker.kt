/*
 * Decides whether the next source has enough forward buffer for playback, and returns false when
 * there is no next source.
 */
package com.bitmovin.player.buffer

import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.SourceRegistry

internal class BufferLevelChecker(
    private val sourceProvider: SourceRegistry,
) {
    fun hasEnoughForwardBuffer(): Boolean {
        val activePlayerState = sourceProvider.nextSource ?: return false
        val audioBufferDuration = activePlayerState.getBufferLevel(BufferType.ForwardDuration, MediaType.Audio).level
        val videoBufferDuration = activePlayerState.getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level

        // Both audio and video must exceed 0.5: audio 2.0 with video 0.4 gives 0.4, so the result
        // is false.
        return minOf(audioBufferDuration, videoBufferDuration) > 0.5
    }
}
