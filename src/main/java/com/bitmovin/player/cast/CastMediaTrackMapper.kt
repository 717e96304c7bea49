/*
 * Converts player subtitle tracks into Cast text tracks so a receiver can show them. The list
 * version numbers the tracks by their position in the list. Each track gets a name, URL, language,
 * roles and a content type; the type falls back to one derived from the URL when the track has no
 * MIME type. Roles become Cast role strings, and the forced role is added when the track is
 * flagged as forced.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.quality.TrackRole
import com.bitmovin.player.support.PlayerUtils
import com.google.android.gms.cast.MediaTrack

/**
 * Ids come from list position: the third track gets id 2. Reordering the list therefore changes
 * the ids.
 */
internal fun List<SubtitleTrack>.toCastMediaTracks(): List<MediaTrack> {
    return mapIndexed { index, track ->
        track.toCastMediaTrack(index.toLong())
    }
}

internal fun SubtitleTrack.toCastMediaTrack(
    id: Long,
): MediaTrack {
    val trackBuilder = MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)

    trackBuilder.setName(label)
    trackBuilder.setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
    trackBuilder.setContentId(url)
    trackBuilder.setLanguage(language)
    trackBuilder.setRoles(getCastTrackRoles(this))
    trackBuilder.setContentType(mimeType ?: PlayerUtils.getSubtitleMimeType(url))

    return trackBuilder.build()
}

private fun getCastTrackRoles(track: SubtitleTrack): List<String> {
    var roles = track.roles

    // SubtitleTrack has a separate "isForced" flag.
    // Add the forced role manually, if the role is not already present.
    if (track.isForced) {
        // Only the role value is compared, so a forced role already in the list is not added a
        // second time.
        val hasForcedRole = roles.any { it.value == TrackRole.ForcedSubtitle.value }

        if (!hasForcedRole) {
            roles += MediaTrackRole("", TrackRole.ForcedSubtitle.value)
        }
    }

    // A role whose value is not in this table is dropped rather than failing. A track whose roles
    // are all unknown therefore yields an empty list.
    return roles.mapNotNull {
        when (it.value) {
            TrackRole.Main.value -> "main"
            TrackRole.Alternate.value -> "alternate"
            TrackRole.Supplementary.value -> "supplementary"
            TrackRole.Commentary.value -> "commentary"
            TrackRole.Dub.value -> "dub"
            TrackRole.Emergency.value -> "emergency"
            TrackRole.Caption.value -> "caption"
            TrackRole.Subtitle.value -> "subtitle"
            TrackRole.Sign.value -> "sign"
            TrackRole.Description.value -> "description"
            TrackRole.ForcedSubtitle.value -> "forced_subtitle"
            else -> null
        }
    }
}
