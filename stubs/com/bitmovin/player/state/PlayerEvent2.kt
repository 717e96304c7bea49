// Stand-in for an internal of the player SDK (not in the tree): the actions on one source's state; the source's
// SourceStore hands each to the reducer of the one holder it updates.
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.buffer.BufferTimeRange
import com.bitmovin.player.source.CombinedPeriodId
import com.bitmovin.player.source.SourceKey
import com.bitmovin.player.time.WindowInformation

internal sealed class PlayerEvent2 : Action() {
    abstract val sourceId: String

    class SourceLoadingStateAction(override val sourceId: String, val loadingState: LoadingState) : PlayerEvent2()

    class WindowInformationAction(override val sourceId: String, val windowInformation: WindowInformation?) : PlayerEvent2()

    class RemoteDurationAction(override val sourceId: String, val duration: Double?) : PlayerEvent2()

    class AvailableVideoQualitiesAction(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val qualities: List<VideoQuality>,
    ) : PlayerEvent2()

    class RemoteSubtitleTracksAction(override val sourceId: String, val tracks: List<SubtitleTrack>) : PlayerEvent2()

    class ManifestSubtitleTracksAction(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val tracks: List<SubtitleTrack>,
    ) : PlayerEvent2()

    class DenylistedSubtitleTracksAction(override val sourceId: String, val track: SubtitleTrack) : PlayerEvent2()

    class SideLoadedSubtitleTracksAction(override val sourceId: String, val tracks: List<SubtitleTrack>) : PlayerEvent2()

    class AvailableAudioAction(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val availableAudio: Map<AudioTrack, List<AudioQuality>>,
    ) : PlayerEvent2()

    class RemoteAudioTracksAction(override val sourceId: String, val tracks: List<AudioTrack>) : PlayerEvent2()

    class PreferredAudioQualityAction(override val sourceId: String, val audioQuality: AudioQuality) : PlayerEvent2()

    class PreferredAudioTrackAction(override val sourceId: String, val audioTrack: AudioTrack?) : PlayerEvent2()

    // The audio of one period: its track, the quality playing (null: none) and whether that quality was picked
    // automatically.
    class AudioQualityChangedEvent(
        override val sourceId: String,
        val periodId: CombinedPeriodId,
        val audioTrack: AudioTrack,
        val audioQuality: AudioQuality?,
        val selectionSource: Boolean,
    ) : PlayerEvent2()

    class RemoteSelectedAudioTrackAction(override val sourceId: String, val audioTrack: AudioTrack?) : PlayerEvent2()

    class SelectedSubtitleTrackAction(override val sourceId: String, val subtitleTrack: SubtitleTrack?) : PlayerEvent2()

    class RemoteSelectedSubtitleTrackAction(override val sourceId: String, val subtitleTrack: SubtitleTrack?) : PlayerEvent2()

    class SourceChangeEvent(override val sourceId: String, val periodId: SourceKey?) : PlayerEvent2()

    class VideoQualityChangedAction(override val sourceId: String, val videoQuality: VideoQuality?) : PlayerEvent2()

    class AudioQualityChangedAction(override val sourceId: String, val audioQuality: AudioQuality?) : PlayerEvent2()

    class ForwardBufferRangeUpdate(override val sourceId: String, val range: BufferTimeRange) : PlayerEvent2()

    class BackwardBufferRangeUpdate(override val sourceId: String, val range: BufferTimeRange) : PlayerEvent2()

    class SelectedVideoQualityAction(override val sourceId: String, val videoQuality: VideoQuality) : PlayerEvent2()
}
