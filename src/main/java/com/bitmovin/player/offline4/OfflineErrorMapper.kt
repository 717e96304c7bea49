/*
 * Forwards offline error events to an OfflineContentManagerListener. The DrmGeneral and
 * DrmUnsupported offline codes become SourceEvent errors with the matching source codes. Other
 * offline codes become an OfflineErrorEvent with the same code, message and data.
 */
package com.bitmovin.player.offline4

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineErrorEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.events.OfflineEventListener

private fun ErrorEvent.mapOfflineErrorEvent(): ErrorEvent = when (this) {
    is OfflineEvent.Error -> when (code) {
        OfflineErrorCode.DrmGeneral -> SourceEvent.Error(SourceErrorCode.DrmGeneral, message, data)
        OfflineErrorCode.DrmUnsupported -> SourceEvent.Error(SourceErrorCode.DrmUnsupported, message, data)
        else -> OfflineErrorEvent(code, message, data)
    }
    else -> this
}

internal fun OfflineEventListener.registerErrorListener(
    sourceConfig: SourceConfig,
    listener: OfflineContentManagerListener,
) {
    // Each registration binds one source config, which is passed along with every mapped error to
    // that listener.
    on(OfflineEvent.Error::class) { listener.onError(sourceConfig, it.mapOfflineErrorEvent()) }
}
