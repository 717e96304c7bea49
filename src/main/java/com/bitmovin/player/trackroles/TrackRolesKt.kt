/*
 * Translates ExoPlayer Format role and selection bit flags into player-level track roles and
 * boolean checks, and maps media filter modes to level thresholds. Each role bit that is set adds
 * one role under the DASH role scheme, in a fixed order, so a format can carry several roles or
 * none.
 */
@file:JvmName("TrackRolesKt")

package com.bitmovin.player.trackroles

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.quality.TrackRole

private const val DASH_ROLE_SCHEME_ID_URI = "urn:mpeg:dash:role:2011"
/**
 * This role bit is not taken from the C constants used here, but it is tested with the same
 * bitwise AND as the others.
 */
private const val ROLE_FLAG_FORCED_SUBTITLE = 0x100000

/**
 * Converts role flags into MediaTrackRoles.
 * @return MediaTrackRoles
 */
internal fun Format.toMediaTrackRoles(): List<MediaTrackRole> {
    // Example: roleFlags with MAIN and SUBTITLE set yields [Main, Subtitle] in check order, and
    // zero yields an empty list.
    val roles = mutableListOf<MediaTrackRole>()

    if ((roleFlags and C.ROLE_FLAG_MAIN) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Main.value)
    if ((roleFlags and C.ROLE_FLAG_ALTERNATE) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Alternate.value)
    if ((roleFlags and C.ROLE_FLAG_SUPPLEMENTARY) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Supplementary.value)
    if ((roleFlags and C.ROLE_FLAG_COMMENTARY) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Commentary.value)
    if ((roleFlags and C.ROLE_FLAG_DUB) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Dub.value)
    if ((roleFlags and C.ROLE_FLAG_EMERGENCY) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Emergency.value)

    if ((roleFlags and C.ROLE_FLAG_CAPTION) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Caption.value)
    if ((roleFlags and C.ROLE_FLAG_SUBTITLE) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Subtitle.value)
    if ((roleFlags and C.ROLE_FLAG_SIGN) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Sign.value)
    if ((roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.Description.value)

    if ((roleFlags and ROLE_FLAG_FORCED_SUBTITLE) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.ForcedSubtitle.value)

    if ((roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY) != 0) roles += MediaTrackRole(DASH_ROLE_SCHEME_ID_URI, TrackRole.EnhancedAudioIntelligibility.value)

    // toList hands callers a read-only copy instead of the mutable builder.
    return roles.toList()
}

/**
 * True if either the forced role bit or the forced selection flag is set; either one alone is
 * enough.
 */
internal fun Format.isSubtitleOrForced(): Boolean =
    ((roleFlags and ROLE_FLAG_FORCED_SUBTITLE) == ROLE_FLAG_FORCED_SUBTITLE
        || (selectionFlags and C.SELECTION_FLAG_FORCED) == C.SELECTION_FLAG_FORCED)

internal fun Format.isSpecialRoleFlag(): Boolean {
    return (roleFlags and C.ROLE_FLAG_TRICK_PLAY) == C.ROLE_FLAG_TRICK_PLAY
}

/**
 * Higher levels pass stricter filters: level 3 passes Loose but not Strict, level 4 passes both,
 * and None passes any level.
 */
internal fun MediaFilter.matchesFilter(level: Int): Boolean =
    when (this@matchesFilter) {
        MediaFilter.Strict -> level >= 4
        MediaFilter.Loose -> level >= 3
        MediaFilter.None -> true
    }
