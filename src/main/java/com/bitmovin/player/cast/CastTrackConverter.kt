/*
 * Converts Cast MediaTracks into player audio and subtitle tracks, using the Cast numeric id as a
 * string id that CastMediaTracks later parses back to match active tracks.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.google.android.gms.cast.MediaTrack

internal object CastTrackConverter {

    /**
     * Labels fall back from name to language to id.
     */
    fun toAudioTrack(track: MediaTrack): AudioTrack = AudioTrack(
        track.contentId,
        track.name ?: track.language ?: track.id.toString(),
        track.id.toString(),
        false,
        track.language
    )

    fun toSubtitleTrack(track: MediaTrack): SubtitleTrack = SubtitleTrack(
        track.contentId,
        track.contentType,
        track.name ?: track.language ?: track.id.toString(),
        track.id.toString(),
        false,
        track.language
    )
}
