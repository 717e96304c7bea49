package com.bitmovin.player.time

/**
 * Window information for a live stream, adding a suggested live edge and a start position, both
 * measured within the window.
 */
internal class LiveWindowInformation(
    windowStartTime: Long,
    sessionStartTime: Long,
    localSessionStartTime: Long,
    startTimesSynthesized: Boolean,
    duration: Long,
    elapsedRealTimeEpochOffset: Long?,
    val suggestedLiveEdgeInWindow: Long,
    val startPositionInWindow: Long,
) : WindowInformation(windowStartTime, sessionStartTime, localSessionStartTime, startTimesSynthesized, duration, elapsedRealTimeEpochOffset) {

    /**
     * Base fields are compared first, then the two positions, so two instances are equal only if
     * every field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveWindowInformation) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (suggestedLiveEdgeInWindow != other.suggestedLiveEdgeInWindow) {
            return false
        }
        return startPositionInWindow == other.startPositionInWindow
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, combined with multiplier 31, so equal objects hash
        // alike.
        return ((super.hashCode() * 31) + suggestedLiveEdgeInWindow.hashCode()) * 31 + startPositionInWindow.hashCode()
    }

    override fun toString(): String {
        // The synthesized flag is printed under the label areStartTimesSynthesized.
        return "LiveWindowInformation(windowStartTime=$windowStartTime, sessionStartTime=$sessionStartTime, " +
            "localSessionStartTime=$localSessionStartTime, areStartTimesSynthesized=$areStartTimesSynthesized, " +
            "duration=$duration, suggestedLiveEdgeInWindow=$suggestedLiveEdgeInWindow, " +
            "startPositionInWindow=$startPositionInWindow, elapsedRealTimeEpochOffset=$elapsedRealTimeEpochOffset)"
    }
}
