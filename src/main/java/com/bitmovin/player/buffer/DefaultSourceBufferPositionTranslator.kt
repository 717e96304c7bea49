/*
 * Turns ExoPlayerInfo snapshots and the composite loader's buffered positions into per-source
 * buffer start and level values in seconds. Each public getter picks one of three sources. For
 * multi-period windows, levels use the end computed from ExoPlayerInfo and starts return null.
 * Without a loader, levels fall back to the buffered position. Otherwise the loader's primary or
 * secondary value goes through toValidPosition, then gets the playback offset added. No state is
 * kept between calls.
 */
package com.bitmovin.player.buffer

import com.google.android.exoplayer2.C
import com.bitmovin.player.source.CompositeBufferLoader
import com.bitmovin.player.source.CompositeLoaderFactory
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.loadingDuration
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.util.TimeUnits

internal class DefaultSourceBufferPositionTranslator(
    private val sourceId: String,
    private val sourceStore: ConfigStateHolder,
    private val loaderFactory: CompositeLoaderFactory,
) : BufferPositionTranslator {

    /**
     * Read from the factory on every access instead of being held, so a loader created or replaced
     * later is picked up; it may be null.
     */
    private val currentLoader: CompositeBufferLoader?
        get() = loaderFactory.compositeLoader

    /**
     * Only this translator's own source id yields a converted buffered position; any other id
     * becomes C.TIME_UNSET, which toValidPosition maps to null.
     */
    private fun getBufferedStartPosition(sourceId: String, exoPlayerInfo: ExoPlayerInfo): Long? {
        val junoPosition = toValidPosition(
            if (sourceId == this.sourceId) {
                TimeUnits.toMillis(exoPlayerInfo.bufferedPositionUs)
            } else {
                C.TIME_UNSET
            }
        )

        return junoPosition
    }

    /**
     * Same source check as the start variant, but positionUs and bufferedPositionUs are summed
     * before conversion, e.g. 2_000_000 plus 3_000_000 converts 5_000_000.
     */
    private fun getBufferedEndPosition(sourceId: String, exoPlayerInfo: ExoPlayerInfo): Long? {
        val junoPosition = toValidPosition(
            if (sourceId == this.sourceId) {
                TimeUnits.toMillis(exoPlayerInfo.positionUs + exoPlayerInfo.bufferedPositionUs)
            } else {
                C.TIME_UNSET
            }
        )

        return junoPosition
    }

    override fun getForwardBufferLevel(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        val compositeLoader = currentLoader
        // The multi-period branch is checked first, so an existing loader is ignored for
        // multi-period windows; the null-loader fallback applies only to single-period windows.
        val latestAudioVideoPositionJuno = when {
            exoPlayerInfo.isPeriodChange -> getBufferedEndPosition(activeSourceId, exoPlayerInfo)
            compositeLoader == null -> getBufferedStartPosition(activeSourceId, exoPlayerInfo)
            else -> compositeLoader.secondaryBufferedPositionUs
                .let(::toValidPosition)
                ?.let { addPlaybackOffset(it, exoPlayerInfo) }
        }

        // A null from any branch propagates, so the caller receives null instead of a level.
        return latestAudioVideoPositionJuno?.let(PlayerUtils::microsToSeconds)
    }

    override fun getForwardBufferDuration(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        // Unlike the level getter, which falls back to the buffered end, multi-period windows give
        // no start value at all.
        if (exoPlayerInfo.isPeriodChange) {
            return null
        }

        val compositeLoader = currentLoader ?: return null
        // An unset secondary start makes the elvis return null, while Long.MIN_VALUE can still
        // yield a value from the configured loading duration.
        val playbackOffsetUs = compositeLoader.secondaryBufferStartPositionUs
            .let(::toValidPosition)
            ?.let { addPlaybackOffset(it, exoPlayerInfo) }
            ?: return null
        val duration = PlayerUtils.microsToSeconds(playbackOffsetUs)

        return duration
    }

    override fun getBackwardBufferLevel(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        val compositeLoader = currentLoader
        // Mirrors getForwardBufferLevel branch for branch, but reads the loader's primary position
        // instead of the secondary one.
        val oldestAudioVideoPositionUs = when {
            exoPlayerInfo.isPeriodChange -> getBufferedEndPosition(activeSourceId, exoPlayerInfo)
            compositeLoader == null -> getBufferedStartPosition(activeSourceId, exoPlayerInfo)
            else -> compositeLoader.primaryBufferedPositionUs
                .let(::toValidPosition)
                ?.let { addPlaybackOffset(it, exoPlayerInfo) }
        }

        return oldestAudioVideoPositionUs?.let(PlayerUtils::microsToSeconds)
    }

    override fun getBackwardBufferDuration(activeSourceId: String, exoPlayerInfo: ExoPlayerInfo): Double? {
        if (exoPlayerInfo.isPeriodChange) {
            return null
        }

        val compositeLoader = currentLoader ?: return null
        // Mirrors the forward start getter on the loader's primary start position, with the same
        // null exits.
        val playbackOffsetUs = compositeLoader.primaryBufferStartPositionUs
            .let(::toValidPosition)
            ?.let { addPlaybackOffset(it, exoPlayerInfo) }
            ?: return null
        val duration = PlayerUtils.microsToSeconds(playbackOffsetUs)

        return duration
    }

    /**
     * Returns null for unset positions; [Long.MIN_VALUE] falls back to the loading duration of the source.
     */
    @Suppress("LiftReturnOrAssignment")
    private fun toValidPosition(positionUs: Long): Long? {
        // Worked cases: C.TIME_UNSET gives null; Long.MIN_VALUE gives the converted loading
        // duration, or null when none is configured; any other value, including zero or negatives,
        // passes through unchanged.
        if (positionUs == C.TIME_UNSET || positionUs == Long.MIN_VALUE) {
            if (positionUs == Long.MIN_VALUE) {
                loadingDuration(sourceStore.config)?.let {
                    return TimeUnits.toMillis(it)
                }
            }

            return null
        } else {
            return positionUs
        }
    }

    private fun addPlaybackOffset(positionUs: Long, exoPlayerInfo: ExoPlayerInfo): Long {
        // Both ExoPlayerInfo fields are summed and converted together, then added to the given
        // position; e.g. 1_000_000 and 500_000 convert 1_500_000 before the addition.
        return positionUs + TimeUnits.toMillis(exoPlayerInfo.positionUs + exoPlayerInfo.durationUs)
    }
}
