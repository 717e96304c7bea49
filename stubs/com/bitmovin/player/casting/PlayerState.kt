// Stand-in for an internal of the player SDK (not in the tree): the state of the player on a cast receiver as
// the sender last learnt it from the receiver's media status (cast/CastStateKt builds it).
package com.bitmovin.player.casting

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack

data class PlayerState(
    val isReadyForPlayback: Boolean = false,
    val isPaused: Boolean = false,
    val isPlaying: Boolean = false,
    val isPlayingOrBuffering: Boolean = false,
    val isFinished: Boolean = false,
    val isMuted: Boolean = false,
    val isBuffering: Boolean = false,
    val isLive: Boolean = false,
    val volume: Int = 100,
    val time: Double = 0.0,
    val duration: Double? = null,
    val streamTime: Double = 0.0,
    val timeShift: Double = 0.0,
    val subtitle: SubtitleTrack? = null,
    val audio: AudioTrack? = null,
    val droppedFrames: Int = 0,
) {
    val isReady: Boolean get() = isReadyForPlayback

    val hasEnded: Boolean get() = isFinished

    /** Seconds. */
    val currentTime: Double get() = time

    /** How far back a live stream reaches (seconds, negative); 0 for VoD. */
    val maxTimeShift: Double get() = -streamTime
}
