/*
 * Picks a forced subtitle track that matches the audio language for one source. Each change of the
 * selected subtitle track or audio selection finds the audio chosen for the active period and
 * passes its language and the track to selectForcedTrack, which may dispatch a new selection.
 */
package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.state.subtitleTracks
import com.bitmovin.player.source.matchesKey
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class ForcedSubtitleTrackProcessor(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val scope = scopeProvider.createMainScope()

    init {
        scope.launch {
            combine(
                store.config.selectedSubtitleTrack.asFlow(),
                store.config.selectedAudio.asFlow(),
            ) { track, audioMap ->
                val activePeriodId = store.config.activePeriodId.value
                // the matching key is looked up in the store's current audio selection
                val periodKey = store.config.selectedAudio.value.keys
                    .firstOrNull { it.matchesKey(activePeriodId) }

                // If no key matches the active period, the audio is null and no selection is made.
                track to periodKey?.let { audioMap[it] }
            }.collect { (track, audio) ->
                selectForcedTrack(audio?.track?.language, track)
            }
        }
    }

    private fun selectForcedTrack(language: String?, track: SubtitleTrack?) {
        if (language == null) return

        // E.g. with "de" audio and a forced "en" track selected, it looks for a forced "de" track,
        // while a non-forced track is kept. A dispatched track matches the audio language, so when
        // it is emitted again nothing further is dispatched.
        if (track == null || track.isForcedInOtherLanguage(language)) {
            val forced = store.getConfig().subtitleTracks()
                .firstOrNull { it.isForced && it.language == language }

            if (forced != null) {
                store.dispatch(
                    PlayerEvent2.SelectedSubtitleTrackAction(sourceId, forced),
                )
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
