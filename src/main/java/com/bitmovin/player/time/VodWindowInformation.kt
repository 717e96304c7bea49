package com.bitmovin.player.time

internal class VodWindowInformation(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    areStartTimesSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
) : WindowInformation(windowStartTime, sessionStartTime, localSessionStartTime, areStartTimesSynthesized, duration, elapsedRealTimeEpochOffset) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is VodWindowInformation) {
            return super.equals(other)
        }
        return false
    }

    override fun toString(): String {
        return "VodWindowInformation(windowStartTime=$windowStartTime, sessionStartTime=$sessionStartTime, " +
            "localSessionStartTime=$localSessionStartTime, areStartTimesSynthesized=$areStartTimesSynthesized, " +
            "duration=$duration, elapsedRealTimeEpochOffset=$elapsedRealTimeEpochOffset)"
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
