// Stand-in for an internal of the player SDK (not in the tree): the actions on the playback state of the
// playlist (its sources, the active one, playback state, playhead, seeks, preloading, the video quality
// shown); StateStore hands each to PlaybackState.
package com.bitmovin.player.state

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.api.media.video.quality.VideoQuality

sealed class StoreActions : Action() {
    class SourceAddedAction(val sourceId: String, val index: Int) : StoreActions()

    class SourceRemovedAction(val sourceId: String) : StoreActions()

    class SourceChanged(val sourceId: String) : StoreActions()

    class PlaybackStateChange(val state: com.bitmovin.player.access.PlaybackState) : StoreActions()

    class PlaybackTimeUpdateAction(val currentTime: Double) : StoreActions()

    class PlayheadModeChange(val playheadMode: PlaybackSeek) : StoreActions()

    object EnablePreloading : StoreActions()

    object Preload : StoreActions()

    class VideoFormatChangedAction(val videoQuality: VideoQuality?) : StoreActions()
}
