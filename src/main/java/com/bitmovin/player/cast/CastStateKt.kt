/*
 * Maps a Cast MediaStatus onto a copy of the current PlayerState. Playback flags, volume and
 * stream positions come from CastMediaTracks helpers. Mute state, subtitle and audio keep their
 * previous values when no newer value is given.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.casting.PlayerState
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Builds an updated [PlayerState] from the given Cast [MediaStatus].
 */
internal fun toPlayerState(
    currentState: PlayerState,
    mediaStatus: MediaStatus?,
    subtitleTrack: SubtitleTrack?,
    audioTrack: AudioTrack?,
    currentTime: Double?,
): PlayerState =
    buildPlayerState(currentState, mediaStatus, subtitleTrack, audioTrack, currentTime)

/**
 * Converts the subtitle tracks of the [RemoteMediaClient] to a list of [SubtitleTrack].
 */
internal fun RemoteMediaClient.getSubtitleTracks(): List<SubtitleTrack> =
    CastMediaTracks.getSubtitleTracks(mediaInfo)

/**
 * Converts the audio tracks of the [RemoteMediaClient] to a list of [AudioTrack].
 */
internal fun RemoteMediaClient.getAudioTracks(): List<AudioTrack> =
    CastMediaTracks.getAudioTracks(mediaInfo)

private fun buildPlayerState(
    currentState: PlayerState,
    mediaStatus: MediaStatus?,
    subtitleTrack: SubtitleTrack?,
    audioTrack: AudioTrack?,
    currentTime: Double?,
): PlayerState {
    // Any non-null status counts as ready, so a null status marks the player as not ready for
    // playback.
    val isReadyForPlayback = mediaStatus != null
    val isPaused = CastMediaTracks.isPaused(mediaStatus)
    val isPlaying = CastMediaTracks.isPlaying(mediaStatus)
    val isPlayingOrBuffering = CastMediaTracks.isPlayingOrBuffering(mediaStatus)
    val isBuffering = CastMediaTracks.isBuffering(mediaStatus)
    val isFinished = CastMediaTracks.isFinished(mediaStatus)
    // With no status, the previous mute state is kept.
    val isMuted = mediaStatus?.isMute ?: currentState.isMuted
    val isLive = mediaStatus?.mediaInfo.isLive()
    val volume = CastMediaTracks.getVolumePercent(mediaStatus)
    // Finished playback pins time to the last known duration (0.0 if unknown), ahead of any
    // explicit currentTime; for example, a finished status with duration 120.0 yields 120.0 even
    // when currentTime is 30.0. Otherwise a given currentTime wins over the status value.
    val time = when {
        isFinished -> currentState.duration ?: 0.0
        currentTime != null -> currentTime
        else -> CastMediaTracks.getCurrentTime(mediaStatus)
    }
    // Live streams have no finite duration
    val duration = if (isLive) Double.POSITIVE_INFINITY else mediaStatus?.mediaInfo.mediaDuration()

    // Only the listed fields change. streamTime and timeShift are reset to 0.0 for non-live media,
    // and a null subtitle or audio argument keeps the current track.
    return currentState.copy(
        isReadyForPlayback = isReadyForPlayback,
        isPaused = isPaused,
        isPlaying = isPlaying,
        isPlayingOrBuffering = isPlayingOrBuffering,
        isFinished = isFinished,
        isMuted = isMuted,
        isBuffering = isBuffering,
        isLive = isLive,
        volume = volume,
        time = time,
        duration = duration,
        streamTime = if (isLive) CastMediaTracks.getStreamDuration(mediaStatus) else 0.0,
        timeShift = if (isLive) CastMediaTracks.getStreamPosition(mediaStatus) else 0.0,
        subtitle = subtitleTrack ?: currentState.subtitle,
        audio = audioTrack ?: currentState.audio,
    )
}
