/*
 * Estimates the rendered video frame rate over the last second. The engine callback stores a clock
 * timestamp for each rendered frame, pruning entries older than one second.
 * getCurrentVideoFrameRate reads the tail of the same list under the shared lock. It derives
 * frames per second from the average interval between those timestamps.
 */
package com.bitmovin.player.videoquality

import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.util.Clock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class VideoFrameRateCounter(
    private val bitmovinExoPlayer: PlayerEngine,
    private val timeProvider: Clock,
) : VideoFrameRateSource {

    /**
     * Timestamps are kept in ascending order because each one is appended at render time.
     */
    private val frameTimestamps = mutableListOf<Long>()
    private val lock = ReentrantLock()

    init {
        bitmovinExoPlayer.addCallback(::onFrameRendered)
    }

    override fun getCurrentVideoFrameRate(): Float {
        val now = timeProvider.getCurrentTime()
        val windowStart = now - 1_000
        val windowTimestamps = lock.withLock {
            // takeLastWhile depends on that ascending order and copies the window, so the
            // arithmetic runs outside the lock.
            frameTimestamps.takeLastWhile { it >= windowStart }
        }
        val frameCount = windowTimestamps.size
        // With zero or one frame there is no interval, so the count itself is returned. Otherwise
        // the average interval is inverted and scaled by 1000; for example, 40 ms yields 25.
        return when {
            frameCount < 2 -> frameCount.toFloat()
            else -> 1 / FrameRateUtilsKt.averageFrameInterval(windowTimestamps) * 1_000
        }
    }

    private fun onFrameRendered(): Boolean {
        return lock.withLock {
            // Reading the clock inside the lock keeps appended timestamps in order across threads.
            val timestampMs = timeProvider.getCurrentTime()
            // Remove frames older than 1 second
            FrameRateUtilsKt.removeLeadingMatching(frameTimestamps) { (it as Long) < timestampMs - 1_000 }
            // Append new frame timestamp
            frameTimestamps.add(timestampMs)
        }
    }

    override fun dispose() {
        bitmovinExoPlayer.removeCallback(::onFrameRendered)
    }
}
