package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * Provides empty default implementations of [Player.Listener].
 */
interface TFKExoEventListener : Player.Listener {

    /**
     * Every callback defaults to a no-op, so implementers override only the events they handle and
     * stay source-compatible with the full Player.Listener set.
     */
    fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        // no-op
    }

    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // no-op
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // no-op
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // no-op
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // no-op
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // no-op
    }

    /**
     * Playback errors are dropped here unless an implementer overrides this callback.
     */
    fun onPlayerError(error: ExoPlaybackException) {
        // no-op
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // no-op
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // no-op
    }

    fun onSeekProcessed() {
        // no-op
    }
}
