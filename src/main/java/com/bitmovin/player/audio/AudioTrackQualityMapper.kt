/*
 * Builds a map from each audio track to its list of audio qualities, out of the player's track
 * groups. Non-audio and empty groups are dropped, and each remaining group gets a stable id from
 * the MediaSourceMapper. The translator then supplies the group's qualities, and any track whose
 * list comes back empty is passed to reportFilteredTrack instead of being kept.
 */
package com.bitmovin.player.audio

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.audio2.AudioQualityTranslator
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.factory2.SourceErrorListener

internal class AudioTrackQualityMapper(
    sourceId: String,
    sourceProvider: SourceRegistry,
    private val audioQualityTranslator: AudioQualityTranslator,
    private val deficiencyService: SourceErrorListener,
    private val audioTrackIdStorage: MediaSourceMapper,
) : AudioQualityMapper {

    /**
     * The source config is looked up once here and reused for every later mapping call.
     */
    private val sourceConfig = sourceProvider.getSourceById(sourceId).config

    override fun mapAudioQualities(
        trackGroupInfos: List<Tracks.Group>,
        mappedTrackInfo: MappedTrackInfo,
        preferredTrackId: String?,
    ): Map<AudioTrack, List<AudioQuality>> {
        return trackGroupInfos
            .filter { it.type == C.TRACK_TYPE_AUDIO }
            .filter { it.mediaTrackGroup.length > 0 }
            .map { group ->
                val id = audioTrackIdStorage.toMediaSourceId(group.mediaTrackGroup)
                // A preferred id overrides the player's own selection: with preferredTrackId "2",
                // only the group mapped to "2" counts as selected, whatever the player chose; with
                // null, each group keeps its own isSelected flag.
                val isSelected = preferredTrackId?.let { id == it } ?: group.isSelected
                val audioTrack = buildAudioTrack(group.mediaTrackGroup, sourceConfig, id, isSelected)
                audioTrack to audioQualityTranslator.mapAudioQualities(group.mediaTrackGroup, mappedTrackInfo)
            }
            // Tracks without any quality are reported and left out of the result
            .partition { it.second.isEmpty() }
            .also { (trackWithQualitiesEmpty, _) ->
                trackWithQualitiesEmpty.forEach { (audioTrack, _) ->
                    reportFilteredTrack(deficiencyService, audioTrack)
                }
            }
            .second
            .toMap()
    }
}
