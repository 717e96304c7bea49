package com.bitmovin.player.quality

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.trackroles.isSpecialRoleFlag
import com.bitmovin.player.trackroles.matchesFilter

/**
 * A [TrackFilter] that filters audio and video tracks based on the player configuration.
 *
 * @param configService The [ConfigService] to get the playback configuration from.
 */
internal class PlaybackConfigTrackFilter(private val configService: ConfigService) : TrackFilter {
    /**
     * Returns true to filter the track out: it has a special role flag, or its support level does
     * not pass matchesFilter.
     */
    override fun accept(
        format: Format,
        mappedTrackInfo: MappedTrackInfo,
        trackGroup: TrackGroup,
        trackType: Int
    ): Boolean {
        // Tracks that are neither audio nor video get MediaFilter.None.
        val mediaFilter = when (trackType) {
            C.TRACK_TYPE_AUDIO -> configService.playerConfig.playbackConfig.audioFilter
            C.TRACK_TYPE_VIDEO -> configService.playerConfig.playbackConfig.videoFilter
            else -> MediaFilter.None
        }

        val rendererIndex = getSelectedTrackIndex(mappedTrackInfo, trackType)
        // Support is looked up by renderer, group index and format position within the group.
        val trackSupport = mappedTrackInfo.getTrackSupport(
            rendererIndex,
            getTrackGroupIndex(mappedTrackInfo, rendererIndex, trackGroup),
            trackGroup.indexOf(format)
        )

        // Tracks with a special role flag are always filtered out.
        return format.isSpecialRoleFlag() || !mediaFilter.matchesFilter(trackSupport)
    }
}
