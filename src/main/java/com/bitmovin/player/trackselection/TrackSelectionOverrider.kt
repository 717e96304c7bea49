/*
 * Adjusts ExoPlayer track selection parameters for one source. It reads the source's state store
 * and source object, then applies audio, video and subtitle overrides from that state onto a
 * builder made from the base parameters. If either lookup by sourceId finds nothing,
 * baseParameters is returned as is, not rebuilt.
 */
package com.bitmovin.player.trackselection

import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.state.ComponentStore
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.getComponent

internal class TrackSelectionOverrider(
    private val store: ComponentStore,
    private val sourceProvider: SourceRegistry
) : CodecParametersAdjuster {
    override fun adjustParameters(
        baseParameters: Parameters,
        sourceId: String,
        mediaPeriodId: MediaPeriodId,
        mappedTrackInfo: MappedTrackInfo
    ): Parameters {
        val sourceStore = store.getComponent<SourceStore>(sourceId)
            ?: return baseParameters
        // The source returned here supplies, through getDrmConfig, the mapper that the audio
        // override uses to turn track ids into track groups.
        val source = sourceProvider.removeSource(sourceId) ?: return baseParameters
        return baseParameters
            .buildUpon()
            .apply {
                applyAudioOverride(
                    mappedTrackInfo = mappedTrackInfo,
                    mediaSourceMapper = source.getDrmConfig(),
                    track = sourceStore.preferredAudioTrack.value,
                    quality = sourceStore.preferredAudioQuality.value,
                    secondaryTrack = findAudioTrack(mediaPeriodId, sourceStore)
                )
                applyVideoOverride(
                    mappedTrackInfo = mappedTrackInfo,
                    quality = sourceStore.selectedVideoQuality.value
                )
                applySubtitleOverride(
                    mappedTrackInfo = mappedTrackInfo,
                    track = sourceStore.selectedSubtitleTrack.value
                )
            }
            .build()
    }
}
