/*
 * WindowInformation for non-live windows that adds no fields of its own. equals first requires the
 * other object to be a VodWindowInformation and then defers to the superclass, while hashCode and
 * the constructor pass straight through to WindowInformation.
 */
package com.bitmovin.player.time;

public final class VodWindowInformation extends WindowInformation {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type test runs before super.equals, so a WindowInformation of another class is not
        // equal here even with the same base values.
        if (obj instanceof VodWindowInformation) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public String toString() {
        return "VodWindowInformation(windowStartTime=" + getWindowStartTime() + ", sessionStartTime=" + getSessionStartTime() + ", localSessionStartTime=" + getLocalSessionStartTime() + ", areStartTimesSynthesized=" + getAreStartTimesSynthesized() + ", duration=" + getDuration() + ", elapsedRealTimeEpochOffset=" + getElapsedRealTimeEpochOffset() + ")";
    }

    public VodWindowInformation(long j, long j2, long j3, boolean z, long j4, Long l) {
        super(j, j2, j3, z, j4, l);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
