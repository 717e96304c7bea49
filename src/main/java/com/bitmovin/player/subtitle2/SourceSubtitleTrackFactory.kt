/*
 * Turns ExoPlayer track groups into two subtitle track lists, split by whether the source config
 * contains each track. Only text groups that are not empty are translated, group by group, and the
 * results are partitioned by membership in the source config. The config-known part, plus config
 * tracks that carry a URL, forms the first list, and the rest forms the second.
 */
package com.bitmovin.player.subtitle2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Tracks
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.quality.LabelResolver

internal class SourceSubtitleTrackFactory(
    playerConfig: PlayerConfig,
    sourceId: String,
    sourceProvider: SourceRegistry,
    private val subtitleTrackLabelProvider: LabelResolver,
) : SubtitleTrackFactory {
    /**
     * The config and the callback are read once at construction and reused by every
     * createTrackLists call.
     */
    private val sourceConfig = sourceProvider.getSourceById(sourceId).config
    private val forcedSubtitleCallback = playerConfig.playbackConfig.forcedSubtitleCallback

    override fun createTrackLists(trackGroupInfos: List<Tracks.Group>): TranslatedSubtitleTracks {
        // Groups of other types and empty text groups are skipped before translation.
        val translatedSubtitles = trackGroupInfos.filter {
            it.type == C.TRACK_TYPE_TEXT && it.mediaTrackGroup.length > 0
        }.flatMap {
            SourceSubtitleTracks.getSubtitleTracks(
                trackGroup = it.mediaTrackGroup,
                config = sourceConfig,
                callback = forcedSubtitleCallback,
                labelResolver = subtitleTrackLabelProvider,
            )
        }

        val (configSubtitleList, otherSubtitleList) = translatedSubtitles.partition {
            SourceSubtitleTracks.containsSubtitleTrack(
                config = sourceConfig,
                track = it,
            )
        }

        val fragmented = configSubtitleList to otherSubtitleList
        // Config tracks with a URL are side-loaded and added to this list.
        val embeddedSubtitles =
            fragmented.first + sourceConfig.subtitleTracks.filter { !it.url.isNullOrEmpty() }

        // URL-bearing config tracks are appended even when no group matched, so an empty input
        // still yields them all in the first list.
        return TranslatedSubtitleTracks(
            embeddedSubtitles,
            fragmented.second,
        )
    }
}
