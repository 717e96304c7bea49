package com.valraro.tfkplayer.exo

import ae.c_2
import de.e_2
import ef.x_2
import zd.c3_2

/**
 * A listener for analytics events.
 */
internal interface TFKAnalyticsListener : c_2 {
    // All methods have no-op default implementations to allow selective overrides.

    /** Called when the bandwidth estimate for the current playback changes. */
    fun onBandwidthEstimate(
        eventTime: c_2.a_2, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long
    ) {
    }

    /**
     * Called periodically to report the number of frames dropped by the renderer.
     *
     * @param eventTime The event time.
     * @param droppedFrames The number of dropped frames.
     * @param elapsedMs The duration in milliseconds over which the frames were dropped.
     */
    fun onDroppedVideoFrames(eventTime: c_2.a_2, droppedFrames: Int, elapsedMs: Long, totalDroppedFrames: Long,) {
    }

    /**
     * Called when the renderer is enabled.
     *
     * @param eventTime The event time.
     * @param trackType The type of the enabled track.
     * @param decoderCounters The accumulated decoder counters for the renderer.
     */
    fun onVideoEnabled(eventTime: c_2.a_2, trackType: Int, decoderCounters: e_2) {}

    /**
     * Called when the renderer is disabled.
     *
     * @param eventTime The event time.
     * @param trackType The type of the disabled track.
     * @param decoderCounters The accumulated decoder counters for the renderer.
     */
    fun onVideoDisabled(
        eventTime: c_2.a_2, trackType: Int, decoderCounters: e_2
    ) {
    }

    /**
     * Called when a decoder is created.
     *
     * @param eventTime The event time.
     * @param trackType The type of the enabled track.
     * @param decoderName The decoder that was created.
     * @param initializationDurationMs The time taken to initialize the decoder, in milliseconds.
     */
    fun onVideoDecoderInitialized(eventTime: c_2.a_2, trackType: Int, decoderName: String, initializationDurationMs: Long) {
    }

    /** Called when the format of the media being consumed by the renderer changes.  */
    fun onDownstreamFormatChanged(
        eventTime: c_2.a_2,
        mediaLoadData: x_2,
    ) {
    }

    /** Called when a seek operation started.  */
    fun onSeekStarted(eventTime: c_2.a_2) {}

    /** Called when a seek operation processed.  */
    fun onSeekProcessed(eventTime: c_2.a_2) {}

    /** Called when offline keys are restored.  */
    fun onDrmKeysRestored(eventTime: c_2.a_2) {}

    /**
     * Called when the renderer reports that the first frame has been rendered.
     *
     * @param eventTime The event time.
     * @param renderTimeMs The time when the first frame was rendered.
     */
    fun onRenderedFirstFrame(eventTime: c_2.a_2, output: Int, renderTimeMs: Long) {
    }

    /** Called when the playing state changes.  */
    fun onIsPlayingChanged(
        eventTime: c_2.a_2,
        isPlaying: Boolean
    ) {
    }

    /**
     * Called when there is metadata associated with the current playback time.
     *
     * @param eventTime The event time.
     * @param metadata The metadata.
     */
    fun onMetadata(eventTime: c_2.a_2, metadata: ue.a_2) {}

    /** Called when the playback parameters changed.  */
    fun onPlaybackParametersChanged(
        eventTime: c_2.a_2,
        playbackParameters: c3_2,
    ) {
    }

    /** Called when the player state changed.  */
    fun onPlayerStateChanged(
        eventTime: c_2.a_2,
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
    }

    /** Called when the repeat mode changed.  */
    fun onRepeatModeChanged(
        eventTime: c_2.a_2,
        repeatMode: Int,
    ) {
    }

    /** Called when the shuffle mode changed.  */
    fun onShuffleModeChanged(
        eventTime: c_2.a_2,
        shuffleModeEnabled: Int,
    ) {
    }

    /** Called when a DRM session is released.  */
    fun onDrmSessionReleased(eventTime: c_2.a_2) {}

    /** Called when a DRM session is acquired.  */
    fun onDrmSessionAcquired(eventTime: c_2.a_2) {}

    /** Called when a position discontinuity occurred.  */
    fun onPositionDiscontinuity(eventTime: c_2.a_2, reason: Int) {}

    /** Called each time a upstream discard occurred.  */
    fun onUpstreamDiscarded(
        eventTime: c_2.a_2,
        mediaLoadData: x_2,
    ) {
    }

}
