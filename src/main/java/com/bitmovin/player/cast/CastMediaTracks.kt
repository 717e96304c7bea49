/*
 * Turns a Cast MediaStatus into player terms. Audio and text MediaTracks are taken from the loaded
 * media info and converted by CastTrackConverter, and the selected track is found by matching the
 * converted ids against the status's active track ids. Time, volume, live range and player state
 * are also read here. Each function accepts a null status and then returns an empty list, null,
 * the off subtitle track, zero or false.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.subtitle2.OffSubtitleTrack
import com.bitmovin.player.util.TimeUnits
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack

internal object CastMediaTracks {

    fun getAudioMediaTracks(mediaStatus: MediaStatus?): List<MediaTrack> {
        return mediaStatus?.mediaInfo?.mediaTracks?.filter {
            it.type == MediaTrack.TYPE_AUDIO
        } ?: listOf()
    }

    fun getAudioTracks(mediaStatus: MediaStatus?): List<AudioTrack> {
        return getAudioMediaTracks(mediaStatus).map {
            CastTrackConverter.toAudioTrack(it)
        }
    }

    fun getSelectedAudioTrack(mediaStatus: MediaStatus?, availableAudioTracks: List<AudioTrack>): AudioTrack? {
        return findMatchingTrack(mediaStatus, availableAudioTracks)
    }

    /**
     * Returns the first track, in list order, whose id, parsed back to the Long that
     * CastTrackConverter turned into a string, is among the active ids. The off-track check runs
     * first, so that id is never parsed or matched.
     */
    private fun <T : Track> findMatchingTrack(mediaStatus: MediaStatus?, tracks: List<T>): T? {
        return tracks.find {
            it.id != OffSubtitleTrack.id && mediaStatus?.activeTrackIds?.contains(it.id.toLong()) == true
        }
    }

    fun getSubtitleMediaTracks(mediaStatus: MediaStatus?): List<MediaTrack> {
        return mediaStatus?.mediaInfo?.mediaTracks?.filter {
            it.type == MediaTrack.TYPE_TEXT
        }?.filter {
            // Keeps only the subtitle, caption, none and unknown subtypes, so text tracks with
            // other subtypes, such as chapters or metadata, are dropped.
            listOf(MediaTrack.SUBTYPE_SUBTITLES, MediaTrack.SUBTYPE_CAPTIONS, MediaTrack.SUBTYPE_NONE, MediaTrack.SUBTYPE_UNKNOWN).contains(it.subtype)
        } ?: listOf()
    }

    fun getSubtitleTracks(mediaStatus: MediaStatus?): List<SubtitleTrack> {
        return getSubtitleMediaTracks(mediaStatus).map {
            CastTrackConverter.toSubtitleTrack(it)
        }
    }

    /**
     * Unlike the audio lookup, this never returns null: with no active text track, the off track
     * stands for the selection.
     */
    fun getSelectedSubtitleTrack(mediaStatus: MediaStatus?, availableSubtitleTracks: List<SubtitleTrack>): SubtitleTrack {
        return findMatchingTrack(mediaStatus, availableSubtitleTracks) ?: OffSubtitleTrack
    }

    fun getCurrentTime(mediaStatus: MediaStatus?): Double {
        return mediaStatus?.let {
            TimeUnits.toSecondsDouble(it.streamPosition)
        } ?: 0.0
    }

    fun isFinished(mediaStatus: MediaStatus?): Boolean {
        // Only idle with the finished reason counts; idle for any other reason returns false.
        return mediaStatus != null &&
                mediaStatus.playerState == MediaStatus.PLAYER_STATE_IDLE &&
                mediaStatus.idleReason == MediaStatus.IDLE_REASON_FINISHED
    }

    fun getVolumePercent(mediaStatus: MediaStatus?): Int {
        // Example: a stream volume of 0.456 gives 45.6, which toInt truncates to 45.
        return mediaStatus?.let {
            (it.streamVolume * 100).toInt()
        } ?: 0
    }

    fun getStreamDuration(mediaStatus: MediaStatus?): Double {
        // Without a live seekable range, the result is 0.0; a negative span is clamped to 0 before
        // conversion.
        val range = mediaStatus?.liveSeekableRange ?: return 0.0

        val durationInMillis = range.endTime - range.startTime
        return TimeUnits.toSecondsDouble(durationInMillis.coerceAtLeast(0L))
    }

    fun getStreamPosition(mediaStatus: MediaStatus?): Double {
        val range = mediaStatus?.liveSeekableRange ?: return 0.0

        // Measured from the range start: a start of 10000 and a position of 25000 give 15000
        // before conversion, and a position before the start is clamped to 0.
        val streamPositionInMillis = mediaStatus.streamPosition - range.startTime
        return TimeUnits.toSecondsDouble(streamPositionInMillis.coerceAtLeast(0L))
    }

    fun isPaused(mediaStatus: MediaStatus?): Boolean {
        return mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PAUSED
    }

    fun isPlaying(mediaStatus: MediaStatus?): Boolean {
        return mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING
    }

    fun isPlayingOrBuffering(mediaStatus: MediaStatus?): Boolean {
        return mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING ||
                mediaStatus?.playerState == MediaStatus.PLAYER_STATE_BUFFERING
    }

    fun isBuffering(mediaStatus: MediaStatus?): Boolean {
        return mediaStatus?.playerState == MediaStatus.PLAYER_STATE_BUFFERING
    }
}
