package com.valraro.tfkplayer.exo

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData

/**
 * A listener for analytics events.
 */
internal interface TFKAnalyticsListener : AnalyticsListener {
    // All methods have no-op default implementations to allow selective overrides.

    /** Called when the bandwidth estimate for the current playback changes. */
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long
    ) {
    }

    /**
     * Called periodically to report the number of frames dropped by the renderer.
     *
     * @param eventTime The event time.
     * @param droppedFrames The number of dropped frames.
     * @param elapsedMs The duration in milliseconds over which the frames were dropped.
     */
    fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long, totalDroppedFrames: Long,) {
    }

    /** Called when the format of the audio or video renderer's input changes. */
    fun onDecoderInputFormatChanged(eventTime: AnalyticsListener.EventTime, trackType: Int, format: Format) {
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?
    ) = onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_VIDEO, format)

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?
    ) = onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_AUDIO, format)

    /**
     * Called when the renderer is enabled.
     *
     * @param eventTime The event time.
     * @param trackType The type of the enabled track.
     * @param decoderCounters The accumulated decoder counters for the renderer.
     */
    fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, trackType: Int, decoderCounters: DecoderCounters) {}

    /**
     * Called when the renderer is disabled.
     *
     * @param eventTime The event time.
     * @param trackType The type of the disabled track.
     * @param decoderCounters The accumulated decoder counters for the renderer.
     */
    fun onVideoDisabled(
        eventTime: AnalyticsListener.EventTime, trackType: Int, decoderCounters: DecoderCounters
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
    fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, trackType: Int, decoderName: String, initializationDurationMs: Long) {
    }

    /** Called when the format of the media being consumed by the renderer changes.  */
    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData,
    ) {
    }

    /** Called when a seek operation started.  */
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {}

    /** Called when a seek operation processed.  */
    fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) {}

    /** Called when offline keys are restored.  */
    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {}

    /**
     * Called when the renderer reports that the first frame has been rendered.
     *
     * @param eventTime The event time.
     * @param renderTimeMs The time when the first frame was rendered.
     */
    fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Int, renderTimeMs: Long) {
    }

    /** Called when the playing state changes.  */
    override fun onIsPlayingChanged(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean
    ) {
    }

    /**
     * Called when there is metadata associated with the current playback time.
     *
     * @param eventTime The event time.
     * @param metadata The metadata.
     */
    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {}

    /** Called when the playback parameters changed.  */
    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters,
    ) {
    }

    /** Called when the player state changed.  */
    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
    }

    /** Called when the repeat mode changed.  */
    override fun onRepeatModeChanged(
        eventTime: AnalyticsListener.EventTime,
        repeatMode: Int,
    ) {
    }

    /** Called when the shuffle mode changed.  */
    fun onShuffleModeChanged(
        eventTime: AnalyticsListener.EventTime,
        shuffleModeEnabled: Int,
    ) {
    }

    /** Called when a DRM session is released.  */
    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {}

    /** Called when a DRM session is acquired.  */
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {}

    /** Called when a position discontinuity occurred.  */
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {}

    /** Called each time a upstream discard occurred.  */
    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData,
    ) {
    }

}
