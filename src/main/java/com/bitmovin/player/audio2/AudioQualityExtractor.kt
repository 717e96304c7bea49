/*
 * Turns each format of an audio track group into an AudioQuality. Formats for which the filter's
 * accept call returns true are reported as a warning and left out.
 */
package com.bitmovin.player.audio2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.quality.TrackFilter
import com.bitmovin.player.source.toFormatList

internal class AudioQualityExtractor(
    sourceId: String,
    sourceProvider: SourceRegistry,
    private val mediaFormatFilter: TrackFilter,
    private val deficiencyService: SourceErrorListener,
) : AudioQualityMapper {
    /**
     * Read once at construction and reused for every label built by mapAudioQualities.
     */
    private val sourceConfig = sourceProvider.getSourceById(sourceId).config

    override fun mapAudioQualities(trackGroup: TrackGroup, mappedTrackInfo: MappedTrackInfo): List<AudioQuality> {
        val tracks = mutableListOf<AudioQuality>()

        trackGroup.toFormatList().forEach { format ->
            val shouldFilterFormat = mediaFormatFilter.accept(format, mappedTrackInfo, trackGroup, C.TRACK_TYPE_AUDIO)

            // A true result from accept excludes the format: it is reported and yields null, which
            // the let below skips.
            val audioQuality = if (shouldFilterFormat) {
                deficiencyService.reportFilteredFormat(format)
                null
            } else {
                buildAudioQuality(format, sourceConfig)
            }

            audioQuality?.let { tracks.add(it) }
        }

        // Empty when the group has no formats or every format was filtered out.
        return tracks
    }
}
