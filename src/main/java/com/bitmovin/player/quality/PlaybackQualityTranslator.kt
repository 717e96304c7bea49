/*
 * Keeps the store's video quality in step with the engine and turns store changes into player
 * events. Engine format changes for the playing window, and active-source changes when a video
 * format is already known, are converted into a VideoQuality using the active source's config and
 * dispatched to the store. A main-scope coroutine watches the store's quality and emits a changed
 * event with the previous and new value. Construction wires all three paths; dispose unhooks the
 * listener and cancels the scope.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.videoquality.reportFilteredVideoQuality
import com.bitmovin.player.videoquality.toVideoQuality
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Translates playback quality information from the [PlayerEngine] to the [PlaybackStateHolder].
 */
internal class PlaybackQualityTranslator(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val eventEmitter: PlayerEventListener,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    /**
     * Checked by the format callback so no action is dispatched once dispose has set it.
     */
    private var disposed = false
    private val scope = scopeProvider.createMainScope()

    /**
     * The current [VideoQuality] of the playback.
     */
    private var videoQuality: VideoQuality? = null

    /**
     * Listens to video input format changes from the [PlayerEngine].
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            if (disposed) {
                return
            }

            // Format changes reported for a window other than the current one are ignored, so only
            // the playing item's quality reaches the store.
            if (eventTime.windowIndex != eventTime.currentWindowIndex) {
                return
            }

            store.dispatch(
                StoreActions.VideoFormatChangedAction(
                    videoQuality = format.toVideoQuality(resolveSourceConfig()),
                ),
            )
        }
    }

    init {
        exoPlayer.addAnalyticsListener(analyticsListener)
        observeActiveSourceChanges()
        observeStoreUpdates()
    }

    // region disposable

    override fun dispose() {
        disposed = true
        exoPlayer.removeAnalyticsListener(analyticsListener)
        scope.cancel()
    }

    // endregion

    // region store observers

    /**
     * Listens to playback quality changes at the store level.
     * This is required to emit [PlayerEvent.VideoPlaybackQualityChanged] when the playback quality changes.
     */
    private fun observeStoreUpdates() {
        scope.launch {
            // The first emitted value is skipped, and the field starts null: if the store holds Q1
            // at subscription and then moves to Q2 and Q3, the events are (null, Q2) then (Q2,
            // Q3).
            store.playbackState.videoQuality.asFlow()
                .drop(1) // Only listen to "real" changes
                .collect { newQuality ->
                    eventEmitter.emit(
                        PlayerEvent.VideoPlaybackQualityChanged(videoQuality, newQuality),
                    )

                    // Updated after emitting so the next event reports this value as the old
                    // quality.
                    videoQuality = newQuality
                }
        }
    }

    // endregion

    // region on quality changed

    private fun resolveSourceConfig(): SourceConfig {
        // Uses the source id active at call time, so the quality is built with that source's
        // config.
        return sourceProvider
            .getSourceById(store.playbackState.activeSourceId.value)
            .config
    }

    private fun observeActiveSourceChanges() {
        scope.launch {
            store.playbackState.activeSourceId.asFlow().collect {
                // Without a known video format there is nothing to convert; otherwise the quality
                // is rebuilt because the new source's config may change it.
                val format = exoPlayer.videoFormat ?: return@collect

                store.dispatch(
                    StoreActions.VideoFormatChangedAction(
                        videoQuality = format.toVideoQuality(resolveSourceConfig()),
                    ),
                )
            }
        }
    }

    // endregion
}
