// Stand-in for internals of the player SDK: the time unit conversions its components import, on the rules of
// support.PlayerUtils (milliseconds and microseconds to seconds, seconds to truncated milliseconds). The object
// TimeUnits keeps the rules of the tree's util/TimeUnits.java while that class waits on support/PlayerUtils.
@file:JvmName("TimeUnitsKt")

package com.bitmovin.player.util

fun Long.toSecondsDouble(): Double = this / 1000.0

fun Long.microsToSeconds(): Double = this / 1_000_000.0

fun Double.secondsToMillis(): Long = (this * 1000.0).toLong()

fun Double.toMilliseconds(): Long = secondsToMillis()

// Seconds to truncated microseconds.
fun Double.toUs(): Long = (this * 1_000_000.0).toLong()

// The same rules as TimeUnits.toMillis(Double) and TimeUnits.toSeconds(Double).
fun Double.toMillis(): Long = TimeUnits.toMillis(this)

fun Double.toSeconds(): Long = TimeUnits.toSeconds(this)

object TimeUnits {
    @JvmStatic
    fun toMillis(value: Long): Long = value * 1000L

    // Integer division truncates, so 1999 gives 1.
    @JvmStatic
    fun toSeconds(value: Long): Long = value / 1000L

    @JvmStatic
    fun toMillis(value: Double): Long = value.secondsToMillis()

    @JvmStatic
    fun toSeconds(value: Double): Long = value.secondsToMillis()

    @JvmStatic
    fun toSecondsDouble(value: Long): Double = value.toSecondsDouble()
}
