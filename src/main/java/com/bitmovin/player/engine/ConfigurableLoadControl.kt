package com.bitmovin.player.engine

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.util.TimeUnits

/**
 * Load control whose buffer thresholds can be changed at runtime and whose loading can be switched off.
 *
 * Stock ExoPlayer's DefaultLoadControl keeps its thresholds in final fields, so this one hands the calls to a
 * DefaultLoadControl built from the current thresholds and builds a new one (on the same allocator, told the
 * last track selection again) whenever a threshold changes.
 */
internal open class ConfigurableLoadControl : LoadControl {
    private val allocator = DefaultAllocator(true, 65536)

    // Thresholds in microseconds.
    private var minBufferUs = 50_000_000L
    private var maxBufferUs = 50_000_000L
    private var bufferForPlaybackUs = 2_500_000L
    private var bufferForPlaybackAfterRebufferUs = 5_000_000L
    private var backBufferDurationUs = 0L

    private var delegate = buildDelegate()
    private var lastSelection: ((LoadControl) -> Unit)? = null

    var backBufferDuration: Double
        /**
         * Reports the stored microsecond value in seconds.
         */
        get() = PlayerUtils.microsToSeconds(backBufferDurationUs)
        set(value) {
            backBufferDurationUs = TimeUnits.toMillis(value)
            rebuild()
        }

    var maxBuffer: Double
        /**
         * Reports the stored microsecond value in seconds.
         */
        get() = PlayerUtils.microsToSeconds(maxBufferUs)
        set(value) {
            maxBufferUs = TimeUnits.toMillis(value)
            rebuild()
        }

    fun setBufferForPlayback(seconds: Double) {
        bufferForPlaybackUs = TimeUnits.toMillis(seconds)
        rebuild()
    }

    fun setBufferForPlaybackAfterRebuffer(seconds: Double) {
        bufferForPlaybackAfterRebufferUs = TimeUnits.toMillis(seconds)
        rebuild()
    }

    /**
     * When false, no further loading is requested regardless of the buffer state.
     * Takes effect on the next `shouldContinueLoading` call. Loading already in progress is not
     * cancelled here.
     */
    var loadingEnabled = true

    fun setMinBuffer(seconds: Double) {
        minBufferUs = TimeUnits.toMillis(seconds)
        rebuild()
    }

    fun reset(resetAllocator: Boolean) {
        if (resetAllocator) allocator.reset()
        rebuild()
    }

    /**
     * `&&` short-circuits, so while loading is disabled the superclass check is not run at all,
     * whatever the buffer level.
     */
    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        return loadingEnabled && delegate.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
    }

    override fun shouldStartPlayback(
        timeline: Timeline,
        mediaPeriodId: MediaPeriodId,
        bufferedDurationUs: Long,
        playbackSpeed: Float,
        rebuffering: Boolean,
        targetLiveOffsetUs: Long,
    ): Boolean = delegate.shouldStartPlayback(timeline, mediaPeriodId, bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs)

    override fun onTracksSelected(
        timeline: Timeline,
        mediaPeriodId: MediaPeriodId,
        renderers: Array<Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>,
    ) {
        lastSelection = { it.onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections) }
        delegate.onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections)
    }

    override fun onPrepared() = delegate.onPrepared()

    override fun onStopped() = delegate.onStopped()

    override fun onReleased() = delegate.onReleased()

    override fun getAllocator(): Allocator = allocator

    override fun getBackBufferDurationUs(): Long = backBufferDurationUs

    override fun retainBackBufferFromKeyframe(): Boolean = false

    private fun rebuild() {
        delegate = buildDelegate()
        lastSelection?.invoke(delegate)
    }

    // DefaultLoadControl takes milliseconds and requires
    // bufferForPlayback, bufferForPlaybackAfterRebuffer <= minBuffer <= maxBuffer.
    private fun buildDelegate(): DefaultLoadControl {
        val minMs = (minBufferUs / 1000).toInt().coerceAtLeast(0)
        return DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(
                minMs,
                (maxBufferUs / 1000).toInt().coerceAtLeast(minMs),
                (bufferForPlaybackUs / 1000).toInt().coerceIn(0, minMs),
                (bufferForPlaybackAfterRebufferUs / 1000).toInt().coerceIn(0, minMs),
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .setBackBuffer((backBufferDurationUs / 1000).toInt().coerceAtLeast(0), false)
            .build()
    }

    companion object
}
