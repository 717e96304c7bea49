/*
 * Turns ExoPlayer downstream format changes into audio or video download quality changes for the
 * source sourceId. For each change it looks up the quality whose id equals the new format's id in
 * the lists that QualityUtils derives from the store config and the period's SourceKey. If that
 * quality differs from the stored value, it first dispatches the change to the store and then
 * emits the matching SourceEvent with the old and new quality. Once dispose has run, every
 * callback is ignored.
 */
package com.bitmovin.player.quality

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.events.SourceEventListener
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.source.SourceKey
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2

internal class DownloadQualityTracker(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val eventEmitter: SourceEventListener
) : Disposable, MediaSourceEventListener {

    private var disposed = false

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (disposed) {
            return
        }

        // sourceKey is null when there is no media period id or period uid, and it is passed on as
        // is to the quality lookup.
        val sourceKey = mediaPeriodId?.periodUid?.let { SourceKey.create(it) }
        // 1 is the audio track type, 2 the video track type
        when {
            // Track types other than these two fall through the when and are ignored.
            mediaLoadData.trackType == 1 -> updateAudioQuality(sourceKey, mediaLoadData.trackFormat)
            mediaLoadData.trackType == 2 -> updateVideoQuality(sourceKey, mediaLoadData.trackFormat)
        }
    }

    override fun dispose() {
        disposed = true
    }

    private fun updateAudioQuality(sourceKey: SourceKey?, format: Format?) {
        val previousQuality = store.config.audioDownloadQuality.value
        val audioQualities = QualityUtils.getAudioQualities(store.config, sourceKey)
        // newQuality is null when the list is null or no entry's id equals format?.id, and a
        // change from a non-null stored quality to null is still dispatched and emitted.
        val newQuality = audioQualities?.firstOrNull { it.id == format?.id }

        // Comparing with the stored value keeps repeated reports of the same format from emitting
        // duplicate events.
        if (previousQuality == newQuality) {
            return
        } else {
            store.dispatch(PlayerEvent2.AudioQualityChangedAction(sourceId, newQuality))
            eventEmitter.emit(SourceEvent.AudioDownloadQualityChanged(previousQuality, newQuality))
        }
    }

    private fun updateVideoQuality(sourceKey: SourceKey?, format: Format?) {
        val previousQuality = store.config.videoDownloadQuality.value
        val videoQualities = QualityUtils.getVideoQualities(store.config, sourceKey)
        val newQuality = videoQualities?.firstOrNull { it.id == format?.id }

        if (previousQuality == newQuality) {
            return
        } else {
            store.dispatch(PlayerEvent2.VideoQualityChangedAction(sourceId, newQuality))
            eventEmitter.emit(SourceEvent.VideoDownloadQualityChanged(previousQuality, newQuality))
        }
    }
}
