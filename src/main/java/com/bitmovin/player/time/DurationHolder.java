/*
 * Immutable, package-private pair of a double duration and a live flag, with value-based equals,
 * hashCode and toString.
 */
package com.bitmovin.player.time;

final class DurationHolder {
    private final double duration;
    private final boolean live;

    public DurationHolder(double d, boolean z) {
        this.duration = d;
        this.live = z;
    }

    public final double getDuration() {
        return this.duration;
    }

    public final boolean isLive() {
        return this.live;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationHolder)) {
            return false;
        }
        DurationHolder durationHolder = (DurationHolder) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not.
        if (Double.compare(this.duration, durationHolder.duration) != 0) {
            return false;
        }
        return this.live == durationHolder.live;
    }

    @Override
    public int hashCode() {
        // The hash is Double.hashCode(duration) * 31 plus 1 when live, which stays consistent with
        // the Double.compare test in equals.
        int hashCode = Double.hashCode(this.duration) * 31;
        int i = this.live ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "DurationHolder(duration=" + this.duration + ", isLive=" + this.live + ")";
    }
}
