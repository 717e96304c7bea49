/*
 * Hands out Timer instances from an injectable factory, by default a new Timer per call.
 */
package com.bitmovin.player.timer

import java.util.Timer

internal class TimerProvider(
    private val provideTimer: () -> Timer = { Timer() }
) {
    fun getTimer() = provideTimer.invoke()
}
