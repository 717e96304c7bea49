package com.bitmovin.player.time

import com.bitmovin.player.core.Disposable

/**
 * Current position and seekable bounds; extends Disposable so holders can release it.
 */
interface PlaybackTimeRange : Disposable {
    val currentTime: Double

    val seekableEnd: Double

    val seekableStart: Double
}
