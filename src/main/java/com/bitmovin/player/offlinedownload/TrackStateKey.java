/*
 * Immutable key for a track's period, group and track index; equals and hashCode both use all
 * three fields, so it works as a map or set key.
 */
package com.bitmovin.player.offlinedownload;

final class TrackStateKey {
    private final int periodIndex;
    private final int groupIndex;
    private final int trackIndex;

    public TrackStateKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public String toString() {
        return "StateKey(periodIndex=" + this.periodIndex + ", groupIndex=" + this.groupIndex + ", trackIndex=" + this.trackIndex + ')';
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 scheme: for (1, 2, 3) it gives (1*31+2)*31+3 = 1026.
        int n2 = this.periodIndex;
        n2 = n2 * 31 + this.groupIndex;
        n2 = n2 * 31 + this.trackIndex;
        return n2;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can break
        // symmetry.
        if (!(object instanceof TrackStateKey)) {
            return false;
        }
        if (this.periodIndex != ((TrackStateKey) object).periodIndex) {
            return false;
        }
        if (this.groupIndex != ((TrackStateKey) object).groupIndex) {
            return false;
        }
        if (this.trackIndex != ((TrackStateKey) object).trackIndex) {
            return false;
        }
        return true;
    }
}
