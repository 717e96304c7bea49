/*
 * Tracks which video quality the config has selected and reports each change as a
 * VideoQualityChanged event, reporting REMOTE_SELECTED_VIDEO_QUALITY instead while a remote
 * connection is active. Two coroutines on one main scope share selectedQuality and
 * remoteConnected. One reacts to connection state and the other to config quality changes, which
 * also refreshes the track selector. dispose cancels both collectors.
 */
package com.bitmovin.player.videoquality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.connection.ConnectionState
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.trackselection.CodecTrackSelector
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class SelectedVideoQualityProcessor(
    private val sourceStore: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
    private val trackSelector: CodecTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.createMainScope()

    /**
     * Starts at AUTO_QUALITY, so a first config emission of AUTO_QUALITY triggers neither a
     * refresh nor an event.
     */
    private var selectedQuality: VideoQuality = PlaybackQualityData.AUTO_QUALITY
    /**
     * Becomes true only on Connected, so a Disconnected that was never preceded by Connected emits
     * nothing.
     */
    private var remoteConnected = false

    init {
        scope.launch {
            sourceStore.playerState.connectionState.flow.collect { connectionState ->
                if (connectionState == ConnectionState.Connected) {
                    remoteConnected = true
                    // For example, with 720p selected, Connected reports 720p changing to
                    // REMOTE_SELECTED_VIDEO_QUALITY.
                    emitQualityChange(selectedQuality, REMOTE_SELECTED_VIDEO_QUALITY)
                } else if (connectionState == ConnectionState.Disconnected && remoteConnected) {
                    remoteConnected = false
                    // Reverses the Connected event and hands back the locally selected quality.
                    emitQualityChange(REMOTE_SELECTED_VIDEO_QUALITY, selectedQuality)
                }
            }
        }
        scope.launch {
            sourceStore.config.selectedVideoQuality.flow.collect { newVideoQuality ->
                if (newVideoQuality != selectedQuality) {
                    trackSelector.refresh()
                    // When connected, the old value is the remote placeholder, because that is the
                    // value listeners last received.
                    emitQualityChange(if (remoteConnected) REMOTE_SELECTED_VIDEO_QUALITY else selectedQuality, newVideoQuality)
                    // Assigned after emitting so that the event still carries the previous value.
                    // Clearing remoteConnected means a later Disconnected emits nothing.
                    selectedQuality = newVideoQuality
                    remoteConnected = false
                }
            }
        }
    }

    private fun emitQualityChange(
        oldQuality: VideoQuality,
        newQuality: VideoQuality,
    ) {
        // Suppresses no-op events, such as Connected while selectedQuality already equals the
        // remote placeholder.
        if (newQuality == oldQuality) return

        eventEmitter.emit(SourceEvent.VideoQualityChanged(oldQuality, newQuality))
    }

    override fun dispose() {
        scope.cancel()
    }
}
