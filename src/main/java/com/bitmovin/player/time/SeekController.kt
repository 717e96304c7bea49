package com.bitmovin.player.time

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.access.PlayheadPosition
import com.bitmovin.player.access.Visibility
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.createComponent
import com.bitmovin.player.state.StoreActions

internal class SeekController(
    private val store: PlaybackStateHolder
) : PlaybackStateListener {

    private val activeSourceId
        get() = store.playbackState.activeSourceId.value

    private fun getLiveWindowInfo(sourceId: String): WindowInformation? {
        return store.createComponent<SourceStore>(sourceId)
            .windowInformation.value
    }

    override fun onPositionChanged(
        to: SourceBase,
        position: Double,
        intermediateLiveOffsetReset: Boolean
    ) {
        val activeSourceId = activeSourceId

        // A position change aimed at the active source is dropped when that source's window
        // reports isLiveWindow(). A missing window counts as not live.
        if (activeSourceId == to.id) {
            val liveWindowInfo = getLiveWindowInfo(to.id)
            val isLiveInLiveWindow = liveWindowInfo?.isLiveWindow ?: false

            if (isLiveInLiveWindow) return
        }

        val from = PlayheadPosition(
            sourceId = activeSourceId,
            position = store.playbackState.currentTime.value.toDouble()
        )
        // Negative targets are clamped, so -3.5 becomes 0.0.
        val target = PlayheadPosition(to.id, position.coerceAtLeast(0.0))

        // Only changes flagged intermediateLiveOffsetReset are public. SeekManager emits Seek and
        // Seeked only for public transitions.
        val dispatchVisibility = if (intermediateLiveOffsetReset) Visibility.Public else Visibility.Internal
        store.dispatch(
            StoreActions.PlayheadModeChange(PlaybackSeek.Seek(from, target, dispatchVisibility))
        )
    }
}
