package com.bitmovin.player.quality

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectorResult
import com.bitmovin.player.audio.AudioQualityMapper
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.source.CombinedPeriodId
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.subtitle2.SubtitleTrackFactory
import com.bitmovin.player.trackselection.CodecTrackSelector
import com.bitmovin.player.videoquality.TrackQualityResolver

/**
 * Listens for track updates of a given period, runs a track selection for it and translates the result into the
 * available video qualities, audio tracks and subtitle tracks, which are emitted as events.
 *
 * @param sourceId The ID of the source this listener emits tracks for.
 * @param sourceStore The store providing qualities and track changes to the player
 * @param videoQualityTranslator The translator converting track information to available video tracks for a given
 * period.
 * @param subtitleTrackTranslator The translator for subtitle tracks.
 * @param audioTrackTranslator The translator converting track information to available audio tracks and qualities for
 * a given period.
 * @param trackSelector The selector selecting the appropriate tracks for the given period based on playback
 * information.
 * @param exoPlayer The player providing the renderers used for the track selection.
 */
internal class SourceTrackListener(
    private val sourceId: String,
    private val sourceStore: ConfigStateHolder,
    private val videoQualityTranslator: TrackQualityResolver,
    private val subtitleTrackTranslator: SubtitleTrackFactory,
    private val audioTrackTranslator: AudioQualityMapper,
    private val trackSelector: CodecTrackSelector,
    private val exoPlayer: PlayerEngine
) : TimelineCallback {

    /**
     * Emits nothing when no selection is a video track. The cast throws ClassCastException if info
     * is not a MappedTrackInfo.
     */
    private fun emitVideoQualities(periodId: CombinedPeriodId, result: TrackSelectorResult) {
        result.selections.firstOrNull { selection -> selection?.isVideoTrack() == true }?.let { selection ->

            val selectionGroup = selection.trackGroup

            val videoQualities = videoQualityTranslator.resolveQualities(selectionGroup, result.info as MappedTrackInfo)

            sourceStore.dispatch(
                PlayerEvent2.AvailableVideoQualitiesAction(sourceId, periodId, videoQualities)
            )
        }
    }

    private fun emitAudioTracks(
        periodId: CombinedPeriodId,
        result: TrackSelectorResult
    ) {
        // Read from the tracks already stored for this period, before the new ones are emitted
        // below. Null if the period has no stored tracks or none is marked default.
        val defaultAudioTrackId = sourceStore.config.availableAudio
            .value[periodId]
            ?.keys
            ?.firstOrNull { it.isDefault }
            ?.id
        val audioTracks = audioTrackTranslator.mapAudioQualities(
            result.tracks.groups,
            result.info as MappedTrackInfo,
            defaultAudioTrackId
        )

        sourceStore.dispatch(
            PlayerEvent2.AvailableAudioAction(sourceId, periodId, audioTracks)
        )
    }

    private fun emitSubtitleTracks(periodId: CombinedPeriodId, tracks: List<Tracks.Group>) {
        val subtitleTracks = subtitleTrackTranslator.create(tracks)
        val sideLoadedTracks = subtitleTracks.sideLoadedTracks
        val manifestTracks = subtitleTracks.manifestTracks

        // Side-loaded tracks are emitted without a period ID, unlike manifest tracks.
        sourceStore.dispatch(
            PlayerEvent2.SideLoadedSubtitleTracksAction(sourceId, sideLoadedTracks)
        )
        sourceStore.dispatch(
            PlayerEvent2.ManifestSubtitleTracksAction(sourceId, periodId, manifestTracks)
        )
    }

    /**
     * Runs one fresh selection for the period's groups and derives video, audio and subtitle
     * events from that single result, in that order.
     */
    override fun onTrackUpdated(
        periodId: CombinedPeriodId,
        trackGroupArray: TrackGroupArray,
        timeline: Timeline
    ) {
        // The period ID passed to the selector is built only from the playlist UID of the combined
        // ID.
        val selectionResult = trackSelector.selectTracks(
            exoPlayer.renderers,
            trackGroupArray,
            MediaSource.MediaPeriodId(periodId.playlist.uid),
            timeline,
            true
        )

        this.emitVideoQualities(periodId, selectionResult)

        this.emitAudioTracks(periodId, selectionResult)

        this.emitSubtitleTracks(periodId, selectionResult.tracks.groups)
    }
}
