/*
 * Extends WindowInformation with two long positions, a suggested live edge and a start position
 * within the window, and includes both in equality, hashing and text output. equals defers to the
 * superclass first and then compares the two extra fields.
 */
package com.bitmovin.player.time;

public final class LiveWindowInformation extends WindowInformation {
    private final long suggestedLiveEdgeInWindow;
    private final long startPositionInWindow;

    public LiveWindowInformation(long windowStartTime, long sessionStartTime, long localSessionStartTime, boolean startTimesSynthesized, long duration, Long elapsedRealTimeEpochOffset, long suggestedLiveEdgeInWindow, long startPositionInWindow) {
        super(windowStartTime, sessionStartTime, localSessionStartTime, startTimesSynthesized, duration, elapsedRealTimeEpochOffset);
        this.suggestedLiveEdgeInWindow = suggestedLiveEdgeInWindow;
        this.startPositionInWindow = startPositionInWindow;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also rejects null and any object that is not a
        // LiveWindowInformation before the superclass comparison runs.
        if (!(obj instanceof LiveWindowInformation)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LiveWindowInformation liveWindowInformation = (LiveWindowInformation) obj;
        if (this.suggestedLiveEdgeInWindow != liveWindowInformation.suggestedLiveEdgeInWindow) {
            return false;
        }
        return this.startPositionInWindow == liveWindowInformation.startPositionInWindow;
    }

    public int hashCode() {
        // Uses the standard multiplier-31 chain over the base hash and the two fields that equals
        // compares. With a base hash of 1 and both fields 0, the result is (1*31+0)*31+0 = 961.
        return (((super.hashCode() * 31) + Long.hashCode(this.suggestedLiveEdgeInWindow)) * 31) + Long.hashCode(this.startPositionInWindow);
    }

    public String toString() {
        long windowStartTime = getWindowStartTime();
        long sessionStartTime = getSessionStartTime();
        long localSessionStartTime = getLocalSessionStartTime();
        boolean startTimesSynthesized = getAreStartTimesSynthesized();
        long duration = getDuration();
        long suggestedLiveEdge = suggestedLiveEdgeInWindow;
        long startPosition = startPositionInWindow;
        // This offset is a boxed Long, so a null value prints as the text null in the output.
        Long elapsedRealTimeEpochOffset = getElapsedRealTimeEpochOffset();
        return "LiveWindowInformation(windowStartTime=" + windowStartTime + ", sessionStartTime=" + sessionStartTime + ", localSessionStartTime=" + localSessionStartTime + ", areStartTimesSynthesized=" + startTimesSynthesized + ", duration=" + duration + ", suggestedLiveEdgeInWindow=" + suggestedLiveEdge + ", startPositionInWindow=" + startPosition + ", elapsedRealTimeEpochOffset=" + elapsedRealTimeEpochOffset + ")";
    }

    public final long getStartPositionInWindow() {
        return startPositionInWindow;
    }

    public final long getSuggestedLiveEdgeInWindow() {
        return suggestedLiveEdgeInWindow;
    }
}
