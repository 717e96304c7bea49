/*
 * Builds SubtitleTrack objects from the formats of an ExoPlayer TrackGroup, and checks whether a
 * track's id appears in a SourceConfig. Formats without an id are dropped and each remaining one
 * is mapped with a label from the LabelResolver. That label is then replaced by the config-based
 * one from TrackLabelHelper when the two differ. Finally, the forced flag is overridden by the
 * callback when one is given. Each adjustment builds a new track through copyTrack instead of
 * changing the existing one.
 */
package com.bitmovin.player.subtitle2

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.quality.LabelResolver
import com.bitmovin.player.source.toFormatList
import com.bitmovin.player.support.TrackLabelHelper
import com.bitmovin.player.trackroles.isSubtitleOrForced
import com.bitmovin.player.trackroles.toMediaTrackRoles

internal object SourceSubtitleTracks {

    /**
     * Matches by id only, so the two tracks may differ in every other field.
     */
    fun containsSubtitleTrack(config: SourceConfig, track: SubtitleTrack) = containsTrackId(config, track)

    private fun mapManifestSubtitleTracks(
        trackGroup: TrackGroup,
        config: SourceConfig,
        callback: ForcedSubtitleCallback?,
        labelResolver: LabelResolver,
    ): List<SubtitleTrack> {
        // The id filter is what allows toSubtitleTrack to assert that id is non-null; a format
        // with no id would throw there.
        return trackGroup.toFormatList()
            .filter { it.id != null }
            .map { it.toSubtitleTrack(config, callback, labelResolver) }
    }

    fun getSubtitleTracks(
        trackGroup: TrackGroup,
        config: SourceConfig,
        callback: ForcedSubtitleCallback?,
        labelResolver: LabelResolver,
    ): List<SubtitleTrack> {
        return mapManifestSubtitleTracks(trackGroup, config, callback, labelResolver)
    }

    private fun Format.toSubtitleTrack(
        config: SourceConfig,
        callback: ForcedSubtitleCallback?,
        labelResolver: LabelResolver,
    ): SubtitleTrack {
        // Every mapped track has a blank url and isDefault set to false. The label step runs
        // before the forced step, so the callback receives the track with its localized label.
        return SubtitleTrack(
            url = "",
            mimeType = sampleMimeType,
            label = labelResolver.getLabel(this),
            id = id!!,
            isDefault = false,
            language = language,
            isForced = isSubtitleOrForced,
            roles = toMediaTrackRoles(),
        ).withLocalizedLabel(config).withForcedFlag(callback)
    }

    private fun containsTrackId(config: SourceConfig, track: SubtitleTrack) = config.subtitleTracks.any { it.id == track.id }

    private fun SubtitleTrack.withLocalizedLabel(config: SourceConfig): SubtitleTrack {
        val label = TrackLabelHelper.getLabel(config, this)
        // When the labels are equal, the same instance is returned and no copy is made.
        return if (label != this.label) {
            copyTrack(track = this, label = label)
        } else {
            this
        }
    }

    private fun SubtitleTrack.withForcedFlag(callback: ForcedSubtitleCallback?): SubtitleTrack {
        // Without a callback, the isForced value taken from isSubtitleOrForced is kept.
        return callback?.let { copyTrack(track = this, isForced = it.isForcedSubtitle(this)) } ?: this
    }

    private fun copyTrack(
        track: SubtitleTrack,
        url: String? = track.url,
        label: String? = track.label,
        id: String = track.id,
        isDefault: Boolean = track.isDefault,
        roles: List<MediaTrackRole> = track.roles,
        language: String? = track.language,
        mimeType: String? = track.mimeType,
        isForced: Boolean = track.isForced,
    ): SubtitleTrack {
        // The arguments are positional, so their order must match the SubtitleTrack constructor:
        // url, mimeType, label, id, isDefault, language, isForced, roles.
        return SubtitleTrack(url, mimeType, label, id, isDefault, language, isForced, roles)
    }
}
