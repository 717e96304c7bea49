/*
 * Turns HTTP request metrics into DownloadFinished source events. The listener from
 * createDownloadListener ignores its first argument and hands each metrics report to
 * emitDownloadFinished, which maps the fields and emits one event.
 */
package com.bitmovin.player.mediasource

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.events.EventEmitter
import com.bitmovin.player.network2.HttpRequestMetrics
import com.bitmovin.player.network2.MetricsDataSource
import com.bitmovin.player.util.toSecondsDouble

/**
 * The returned listener keeps the emitter, so each metrics report it receives produces exactly one
 * emitted event.
 */
internal fun createDownloadListener(eventEmitter: EventEmitter): MetricsDataSource.MetricsListener {
    return MetricsDataSource.MetricsListener { _, metrics -> emitDownloadFinished(eventEmitter, metrics) }
}

private fun emitDownloadFinished(
    eventEmitter: EventEmitter,
    metrics: HttpRequestMetrics
) {
    val event = SourceEvent.DownloadFinished(
        metrics.type,
        metrics.url,
        // Only reported when it differs from the requested url.
        metrics.lastRedirectLocation.takeIf { it != metrics.url },
        metrics.durationMs.toSecondsDouble(),
        metrics.responseCode,
        metrics.bytesTransferred,
        metrics.isSuccessful,
    )
    eventEmitter.emit(event)
}
