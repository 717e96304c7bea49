/*
 * Tracks the source's duration and live flag from the window information flow and emits
 * DurationChanged when a known duration gives way to a new non-live one. Collection runs on a main
 * scope started at construction, and dispose cancels it, which ends both tracking and events.
 */
package com.bitmovin.player.time

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toSecondsDouble
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DurationProcessor(
    scopeProvider: ScopeProvider,
    private val sourceStore: ConfigStateHolder,
    private val eventEmitter: SourceEventListener,
) : Disposable {

    private val scope = scopeProvider.createMainScope()

    /**
     * -1.0 marks the duration as unknown until the first window arrives.
     */
    private var lastKnownDuration: DurationHolder = DurationHolder(-1.0, false)

    init {
        scope.launch {
            sourceStore.config.windowInformation.asFlow().collect { info ->
                updateLastKnownDuration(info)
            }
        }
    }

    private fun updateLastKnownDuration(windowInformation: WindowInformation?) {
        // A missing window counts as an unknown duration (-1.0) that is not live.
        val duration = windowInformation?.duration?.toSecondsDouble() ?: -1.0
        val isLive = windowInformation?.isLiveWindow ?: false

        // A change of either the duration or isLive is recorded.
        if (lastKnownDuration.duration == duration && lastKnownDuration.isLive == isLive) {
            return
        }

        val prevDuration = lastKnownDuration
        lastKnownDuration = DurationHolder(
            duration,
            isLive
        )

        // Nothing is emitted when leaving the unknown state or entering a live window, though both
        // are still recorded. Example: live 30.0 followed by VOD 120.0 emits from=+Infinity,
        // to=120.0; VOD 120.0 followed by no window emits to=-1.0.
        if (prevDuration.duration != -1.0 && !isLive) {
            eventEmitter.emit(
                SourceEvent.DurationChanged(
                    from = if (prevDuration.isLive) Double.POSITIVE_INFINITY else prevDuration.duration,
                    to = duration
                )
            )
        }
    }


    override fun dispose() {
        scope.cancel()
    }
}
