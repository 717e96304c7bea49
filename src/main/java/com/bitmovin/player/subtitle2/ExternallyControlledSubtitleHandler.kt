package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.createComponent
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Connects the [ExternalSubtitleController] with the currently selected [SubtitleTrack].
 *
 * This handler observes the [PlaybackStateHolder] to determine the active source and then
 * observes the [SourceStore] for the selected subtitle track. When the selected track's controller is an
 * [ExternalSubtitleController], it sets the provided [SubtitleTrackController] on it.
 */
internal class ExternallyControlledSubtitleHandler(
    store: PlaybackStateHolder,
    scopeProvider: ScopeProvider,
    subtitleTrackController: SubtitleTrackController,
) : Disposable {

    private val scope = scopeProvider.createMainScope()
    private var job: Job? = null
    /**
     * Kept across source switches, so the first selection of a new source also clears the
     * controller on the previous source's track.
     */
    private var selectedTrack: SubtitleTrack? = null

    init {
        scope.launch {
            store.getPlaybackState()
                .activeSourceId
                .asFlow()
                .collect { sourceId ->
                    job?.cancel()
                    // The previous source's collector is cancelled first, so only the active
                    // source's selection drives the external controller.
                    job = scope.launch {
                        val sourceStore = store.createComponent<SourceStore>(sourceId)
                        sourceStore.selectedSubtitleTrack
                            .asFlow()
                            .collect { selected ->
                                // if the previously selected subtitle track's controller is an external controller,
                                // clear the controller set on it
                                (selectedTrack?.controller as? ExternalSubtitleController)
                                    ?.setExternalController(null)

                                // if the newly selected subtitle track's controller is an external controller,
                                // hand it the provided controller
                                (selected?.controller as? ExternalSubtitleController)
                                    ?.setExternalController(subtitleTrackController)

                                // Updated only after clearing and setting, because the clearing
                                // step must see the previous track.
                                selectedTrack = selected
                            }
                    }
                }
        }
    }

    override fun dispose() {
        // Both the outer and the per-source collectors run in this scope, so this stops all of
        // them.
        scope.cancel()
    }
}
