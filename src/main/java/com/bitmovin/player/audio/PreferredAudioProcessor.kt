/*
 * Keeps track selection in step with the audio preferences: a scope from createMainScope combines
 * the preferred quality and preferred track flows, and calls refresh on the track selector on each
 * emission.
 */
package com.bitmovin.player.audio

import com.bitmovin.player.core.Disposable
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.trackselection.CodecTrackSelector
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PreferredAudioProcessor(
    private val store: ConfigStateHolder,
    private val trackSelector: CodecTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    init {
        // Re-run the track selection whenever one of the audio preferences changes
        scope.launch {
            // combine emits only after both flows have produced a value, and then again on every
            // later value of either one.
            combine(
                store.config.preferredAudioQuality.flow,
                store.config.preferredAudioTrack.flow,
            ) { _, _ -> Unit }
                .collect { trackSelector.refresh() }
        }
    }

    override fun dispose() {
        // Cancelling the scope ends the collection, so no refresh runs after dispose.
        scope.cancel()
    }
}
