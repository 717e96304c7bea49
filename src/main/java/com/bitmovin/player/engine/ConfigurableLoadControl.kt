/*
 * Wraps the player's default load control with fixed starting thresholds: 50000 ms minimum and
 * maximum buffer, 2500 ms and 5000 ms before playback starts or resumes after a rebuffer, and no
 * back buffer. The setters below then overwrite the inherited microsecond fields at runtime. A
 * separate switch can stop all further loading without touching those thresholds.
 */
package com.bitmovin.player.engine

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.util.TimeUnits

/**
 * Load control whose buffer thresholds can be changed at runtime and whose loading can be switched off.
 */
internal open class ConfigurableLoadControl : DefaultLoadControl(
        /* allocator = */ DefaultAllocator(true, 65536),
        /* minBufferMs = */ 50000,
        /* maxBufferMs = */ 50000,
        /* bufferForPlaybackMs = */ 2500,
        /* bufferForPlaybackAfterRebufferMs = */ 5000,
        /* targetBufferBytes = */ -1,
        /* prioritizeTimeOverSizeThresholds = */ true,
        /* backBufferDurationMs = */ 0,
        /* retainBackBufferFromKeyframe = */ false,
) {
    @JvmName("setBackBufferDuration")
    fun setBackBufferDuration(value: Double) {
        // Each setter stores TimeUnits.toMillis(value) times 1000, so that result is read as
        // milliseconds and scaled to microseconds; a conversion result of 2500 stores 2500000.
        backBufferDurationUs = TimeUnits.toMillis(value) * 1000
    }
    @JvmName("getBackBufferDuration")
    fun getBackBufferDuration() = PlayerUtils.microsToSeconds(backBufferDurationUs)

    @JvmName("setMaxBuffer")
    fun setMaxBuffer(value: Double) {
        maxBufferUs = TimeUnits.toMillis(value) * 1000
    }
    @JvmName("getMaxBuffer")
    fun getMaxBuffer() = PlayerUtils.microsToSeconds(maxBufferUs)

    fun setBufferForPlayback(seconds: Double) {
        bufferForPlaybackUs = TimeUnits.toMillis(seconds) * 1000
    }

    fun setBufferForPlaybackAfterRebuffer(seconds: Double) {
        bufferForPlaybackAfterRebufferUs = TimeUnits.toMillis(seconds) * 1000
    }

    // When false, no further loading is requested regardless of the buffer state
    private var loadingEnabled = true

    fun setLoadingEnabled(enabled: Boolean) {
        // Only read by shouldContinueLoading, so turning it off leaves the buffer thresholds
        // unchanged for when loading is turned back on.
        loadingEnabled = enabled
    }

    fun setMinBuffer(seconds: Double) {
        minBufferUs = TimeUnits.toMillis(seconds) * 1000
    }

    override fun reset(resetAllocator: Boolean) {
        // Passes straight through, so the runtime threshold values and the loading switch are kept
        // across a reset.
        super.reset(resetAllocator)
    }

    override fun shouldContinueLoading(playbackPositionUs: Long, bufferedDurationUs: Long, playbackSpeed: Float): Boolean {
        // The && short-circuits, so the base buffer check is skipped entirely while loading is
        // disabled.
        return loadingEnabled && super.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
    }

    companion object
}
