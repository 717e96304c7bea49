/*
 * Holds the state for one source as a set of observable values and routes each PlayerEvent2 action
 * to the single value it affects. Each field starts from a StateHolder default, which is an empty
 * collection, null or a fixed initial constant, unless the caller passes its own observable.
 * dispatch chooses the field by the action's type, gets its mutable form and passes a reducer
 * built from that action. Most reducers in this package overwrite the value outright, while the
 * per-period maps and the denylist get a new collection with one entry added or replaced. No
 * branch of dispatch touches more than one field.
 */
package com.bitmovin.player.state

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.audio2.PlaybackAudioSource
import com.bitmovin.player.audioselection.AudioSelection
import com.bitmovin.player.buffer.BufferTimeRange
import com.bitmovin.player.source.CombinedPeriodId
import com.bitmovin.player.source.SourceKey
import com.bitmovin.player.time.WindowInformation
import com.bitmovin.player.videoquality.PlaybackQualityData

/**
 * Each parameter is exposed as a read-only StateObservable, and within this class writes happen
 * only in dispatch through asMutable. Maps keyed by CombinedPeriodId hold one entry per period,
 * and none of the reducers here removes a key, so data for earlier periods remains until the same
 * key is written again. Both buffered ranges start as BufferTimeRange(null, null), and sourceId is
 * handed to StateKey.
 */
internal class SourceStore(
    sourceId: String,
    val loadingState: StateObservable<LoadingState> = StateHolder(LoadingState.Unloaded),
    val windowInformation: StateObservable<WindowInformation?> = StateHolder(null),
    val remoteDuration: StateObservable<Double?> = StateHolder(null),
    val activePeriodId: StateObservable<SourceKey?> = StateHolder(null),
    val availableVideoQualities: StateObservable<Map<CombinedPeriodId, List<VideoQuality>>> = StateHolder(emptyMap()),
    val sideLoadedSubtitleTracks: StateObservable<List<SubtitleTrack>> = StateHolder(emptyList()),
    val manifestSubtitleTracks: StateObservable<Map<CombinedPeriodId, List<SubtitleTrack>>> = StateHolder(emptyMap()),
    val denylistedSubtitleTracks: StateObservable<Set<SubtitleTrack>> = StateHolder(emptySet()),
    val remoteSubtitleTracks: StateObservable<List<SubtitleTrack>> = StateHolder(emptyList()),
    val availableAudio: StateObservable<Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>> = StateHolder(emptyMap()),
    val remoteAudioTracks: StateObservable<List<AudioTrack>> = StateHolder(emptyList()),
    val preferredAudioTrack: StateObservable<AudioTrack?> = StateHolder(null),
    val preferredAudioQuality: StateObservable<AudioQuality> = StateHolder(PlaybackAudioSource.AUTO),
    val selectedAudio: StateObservable<Map<CombinedPeriodId, AudioSelection?>> = StateHolder(emptyMap()),
    val remoteSelectedAudioTrack: StateObservable<AudioTrack?> = StateHolder(null),
    val selectedSubtitleTrack: StateObservable<SubtitleTrack?> = StateHolder(null),
    val remoteSelectedSubtitleTrack: StateObservable<SubtitleTrack?> = StateHolder(null),
    val videoDownloadQuality: StateObservable<VideoQuality?> = StateHolder(null),
    val audioDownloadQuality: StateObservable<AudioQuality?> = StateHolder(null),
    val bufferedVideoRange: StateObservable<BufferTimeRange> = StateHolder(BufferTimeRange(null, null)),
    val bufferedAudioRange: StateObservable<BufferTimeRange> = StateHolder(BufferTimeRange(null, null)),
    val selectedVideoQuality: StateObservable<VideoQuality> = StateHolder(PlaybackQualityData.AUTO_QUALITY),
) : StateKey<PlayerEvent2>(sourceId) {

    // Builds a store for the given source id with a new Unloaded loading-state holder and every
    // other field at its default. Default arguments are evaluated on each call, so every store
    // gets its own holders.
    constructor(sourceId: String) : this(sourceId, StateHolder(LoadingState.Unloaded))

    // The when is the expression body and has no else branch, so this compiles only while it names
    // a branch for every PlayerEvent2 subtype, and a new action type needs a branch here. Each
    // action goes to exactly one field, e.g. ForwardBufferRangeUpdate updates bufferedVideoRange
    // and BackwardBufferRangeUpdate updates bufferedAudioRange. Every reducer ignores the current
    // value, except those for the period maps and the denylist set, which extend it.
    override fun dispatch(action: PlayerEvent2) = when (action) {
        is PlayerEvent2.SourceLoadingStateAction -> loadingState.asMutable()
            .update(LoadingStateReducer(action))
        is PlayerEvent2.WindowInformationAction -> windowInformation.asMutable()
            .update(WindowInformationReducer(action))
        is PlayerEvent2.RemoteDurationAction -> remoteDuration.asMutable()
            .update(RemoteDurationReducer(action))
        is PlayerEvent2.AvailableVideoQualitiesAction -> availableVideoQualities.asMutable()
            .update(AvailableVideoQualitiesReducer(action))
        is PlayerEvent2.RemoteSubtitleTracksAction -> remoteSubtitleTracks.asMutable()
            .update(RemoteSubtitleTracksReducer(action))
        is PlayerEvent2.ManifestSubtitleTracksAction -> manifestSubtitleTracks.asMutable()
            .update(ManifestSubtitleTracksReducer(action))
        is PlayerEvent2.DenylistedSubtitleTracksAction -> denylistedSubtitleTracks.asMutable()
            .update(DenylistedSubtitleTracksReducer(action))
        is PlayerEvent2.SideLoadedSubtitleTracksAction -> sideLoadedSubtitleTracks.asMutable()
            .update(SideLoadedSubtitleTracksReducer(action))
        is PlayerEvent2.AvailableAudioAction -> availableAudio.asMutable()
            .update(AvailableAudioReducer(action))
        is PlayerEvent2.RemoteAudioTracksAction -> remoteAudioTracks.asMutable()
            .update(RemoteAudioTracksReducer(action))
        is PlayerEvent2.PreferredAudioQualityAction -> preferredAudioQuality.asMutable()
            .update(AudioDownloadQualityReducer(action))
        is PlayerEvent2.PreferredAudioTrackAction -> preferredAudioTrack.asMutable()
            .update(PreferredAudioTrackReducer(action))
        is PlayerEvent2.AudioQualityChangedEvent -> selectedAudio.asMutable()
            .update(SelectedAudioReducer(action))
        is PlayerEvent2.RemoteSelectedAudioTrackAction -> remoteSelectedAudioTrack.asMutable()
            .update(RemoteSelectedAudioTrackReducer(action))
        is PlayerEvent2.SelectedSubtitleTrackAction -> selectedSubtitleTrack.asMutable()
            .update(RemoteSelectedSubtitleTrackReducer(action))
        is PlayerEvent2.RemoteSelectedSubtitleTrackAction -> remoteSelectedSubtitleTrack.asMutable()
            .update(SelectedSubtitleTrackReducer(action))
        is PlayerEvent2.SourceChangeEvent -> activePeriodId.asMutable()
            .update(ActivePeriodIdReducer(action))
        is PlayerEvent2.VideoQualityChangedAction -> videoDownloadQuality.asMutable()
            .update(VideoDownloadQualityReducer(action))
        is PlayerEvent2.AudioQualityChangedAction -> audioDownloadQuality.asMutable()
            .update(AudioDownloadQualityUpdateReducer(action))
        is PlayerEvent2.ForwardBufferRangeUpdate -> bufferedVideoRange.asMutable()
            .update(BufferedVideoRangeReducer(action))
        is PlayerEvent2.BackwardBufferRangeUpdate -> bufferedAudioRange.asMutable()
            .update(BufferedAudioRangeReducer(action))
        is PlayerEvent2.SelectedVideoQualityAction -> selectedVideoQuality.asMutable()
            .update(SelectedVideoQualityReducer(action))
    }
}
