// Stand-in for internals of the player SDK (not in the tree): the time unit conversions its components import,
// on the rules of support.PlayerUtils (milliseconds and microseconds to seconds, seconds to truncated milliseconds).
@file:JvmName("TimeUnitsKt")

package com.bitmovin.player.util

fun Long.toSecondsDouble(): Double = this / 1000.0

fun Long.microsToSeconds(): Double = this / 1_000_000.0

fun Double.secondsToMillis(): Long = (this * 1000.0).toLong()

fun Double.toMilliseconds(): Long = secondsToMillis()

// The same conversions as the components call them on the TimeUnits facade.
object TimeUnits {
    @JvmStatic
    fun toSecondsDouble(millis: Long): Double = millis.toSecondsDouble()

    // Seconds to truncated milliseconds.
    @JvmStatic
    fun toSeconds(seconds: Double): Long = seconds.secondsToMillis()
}
