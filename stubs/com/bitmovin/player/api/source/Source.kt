// Stand-in for the player SDK's public API (not served): one loaded source of a player.
package com.bitmovin.player.api.source

import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.SourceEvent

interface Source : EventEmitter<SourceEvent> {
    val config: SourceConfig
    val isActive: Boolean
    val duration: Double
    val loadingState: LoadingState
}
