/*
 * Holds a window's start times, duration and elapsed-real-time epoch offset as Long values.
 * Equality and hashing cover every field except elapsedRealTimeEpochOffset, which toString still
 * prints.
 */
package com.bitmovin.player.time

internal abstract class WindowInformation(
    val windowStartTime: Long,
    val sessionStartTime: Long,
    val localSessionStartTime: Long,
    val areStartTimesSynthesized: Boolean,
    val duration: Long,
    val elapsedRealTimeEpochOffset: Long?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The check accepts any subclass, so a live window and a VOD window with equal fields
        // compare equal.
        if (other !is WindowInformation) {
            return false
        }
        if (windowStartTime != other.windowStartTime) {
            return false
        }
        if (sessionStartTime != other.sessionStartTime) {
            return false
        }
        if (localSessionStartTime != other.localSessionStartTime) {
            return false
        }
        if (areStartTimesSynthesized != other.areStartTimesSynthesized) {
            return false
        }
        return duration == other.duration
    }

    /**
     * Combines the same five fields as equals with the 31 multiplier, so equal objects get equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return (((windowStartTime.hashCode() * 31 + sessionStartTime.hashCode()) * 31 +
            localSessionStartTime.hashCode()) * 31 +
            areStartTimesSynthesized.hashCode()) * 31 +
            duration.hashCode()
    }

    override fun toString(): String {
        return "WindowInformation(windowStartTime=$windowStartTime, sessionStartTime=$sessionStartTime, " +
            "localSessionStartTime=$localSessionStartTime, areStartTimesSynthesized=$areStartTimesSynthesized, " +
            "duration=$duration, elapsedRealTimeEpochOffset=$elapsedRealTimeEpochOffset)"
    }
}
