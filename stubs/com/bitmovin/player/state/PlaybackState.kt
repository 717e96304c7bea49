// Stand-in for an internal of the player SDK (not in the tree): the playback state of the playlist in the
// state store: its source ids and the active one, the playback state, the playhead (seconds), the playhead
// mode (a seek or time shift under way), whether loading may start before playback and the video quality
// shown. StoreActions change it.
package com.bitmovin.player.state

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.SourceBase

class PlaybackState(
    val sourceIds: StateObservable<List<String>> = StateHolder(emptyList()),
    val activeSourceId: StateObservable<String> = StateHolder(sourceIds.value.firstOrNull().orEmpty()),
    val state: StateObservable<com.bitmovin.player.access.PlaybackState> =
        StateHolder(com.bitmovin.player.access.PlaybackState.Initial),
    val currentTime: StateObservable<Double> = StateHolder(0.0),
    val playheadMode: StateObservable<PlaybackSeek> = StateHolder(PlaybackSeek.None),
    val preloadingEnabled: StateObservable<Boolean> = StateHolder(false),
    val videoQuality: StateObservable<VideoQuality?> = StateHolder(null),
) : StateKey<StoreActions>() {

    /** The playlist's sources in order; the first one is active. */
    constructor(playlistConfig: PlaylistConfig) :
        this(StateHolder(playlistConfig.sources.mapNotNull { (it as? SourceBase)?.id }))

    override fun dispatch(action: StoreActions) {
        when (action) {
            is StoreActions.SourceAddedAction -> sourceIds.asMutable().update { ids ->
                ids.toMutableList().apply { add(action.index.coerceIn(0, size), action.sourceId) }
            }
            is StoreActions.SourceRemovedAction -> sourceIds.asMutable().update { it - action.sourceId }
            is StoreActions.SourceChanged -> activeSourceId.asMutable().update { action.sourceId }
            is StoreActions.PlaybackStateChange -> state.asMutable().update { action.state }
            is StoreActions.PlaybackTimeUpdateAction -> currentTime.asMutable().update { action.currentTime }
            is StoreActions.PlayheadModeChange -> playheadMode.asMutable().update { action.playheadMode }
            is StoreActions.EnablePreloading, is StoreActions.Preload ->
                preloadingEnabled.asMutable().update { true }
            is StoreActions.VideoFormatChangedAction -> videoQuality.asMutable().update { action.videoQuality }
        }
    }

    /** Hands the id of the active source to [block], now and on each change (suspends while collecting). */
    suspend fun onActiveSourceChanged(block: (String) -> Unit) {
        activeSourceId.asFlow().collect { block(it) }
    }
}
