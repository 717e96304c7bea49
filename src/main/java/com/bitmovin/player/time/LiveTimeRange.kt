package com.bitmovin.player.time

import com.bitmovin.player.core.Disposable

/**
 * Live window measures; extends Disposable so holders can release it.
 */
interface LiveTimeRange : Disposable {
    val windowDuration: Double

    val maxTimeShift: Double

    val liveLatency: Double
}
