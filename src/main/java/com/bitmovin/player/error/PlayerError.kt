/*
 * Wraps player and source error events as throwable exceptions; the source variant also keeps the
 * source's id.
 */
package com.bitmovin.player.error

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

internal sealed class PlayerError : RuntimeException() {
    class PlayerEventError(val errorEvent: PlayerEvent.Error) : PlayerError()
    class SourceError(val sourceId: String, val errorEvent: SourceEvent.Error) : PlayerError()
}
