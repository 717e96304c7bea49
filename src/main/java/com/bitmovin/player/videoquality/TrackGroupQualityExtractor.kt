/*
 * Builds the list of video qualities for one track group of a source. Each format in the group is
 * checked against the format filter. A format the filter accepts is reported to the error listener
 * and left out. Every other format is converted using the configuration of the source looked up by
 * id. Formats whose conversion returns null are skipped too, so the result can be shorter than the
 * group or empty.
 */
package com.bitmovin.player.videoquality

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.quality.TrackFilter

internal class TrackGroupQualityExtractor(
    private val sourceId: String,
    private val deficiencyService: SourceErrorListener,
    private val mediaFormatFilter: TrackFilter,
    private val sourceProvider: SourceRegistry,
) : TrackQualityResolver {
    override fun resolveQualities(
        trackGroup: TrackGroup,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): List<VideoQuality> {
        val qualities = mutableListOf<VideoQuality>()

        for (formatIndex in 0..<trackGroup.length) {
            val format = trackGroup.getFormat(formatIndex)
            // A true result from accept drops the format here instead of keeping it.
            val quality = if (
                mediaFormatFilter.accept(
                    format,
                    mappedTrackInfo,
                    trackGroup,
                    C.TRACK_TYPE_VIDEO,
                )
            ) {
                deficiencyService.reportFilteredVideoQuality(format)
                null
            } else {
                // The source is looked up again for each kept format, not once per call.
                val source = sourceProvider.getSourceById(sourceId)
                format.toVideoQuality(source.config)
            }

            if (quality != null) {
                qualities.add(quality)
            }
        }

        return qualities
    }
}
