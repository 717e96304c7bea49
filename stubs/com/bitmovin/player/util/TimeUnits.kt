// Stand-in for internals of the player SDK (not in the tree): the time unit conversions its components import,
// on the rules of support.PlayerUtils (milliseconds and microseconds to seconds, seconds to truncated milliseconds).
@file:JvmName("TimeUnits")

package com.bitmovin.player.util

fun Long.toSecondsDouble(): Double = this / 1000.0

fun Long.microsToSeconds(): Double = this / 1_000_000.0

fun Double.secondsToMillis(): Long = (this * 1000.0).toLong()

fun Double.toMilliseconds(): Long = secondsToMillis()

