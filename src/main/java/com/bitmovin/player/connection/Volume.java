/*
 * Immutable pair of an integer volume level and a muted flag, with value-based equals, hashCode
 * and toString; copy and copy$default return a new Volume rather than changing this one.
 */
package com.bitmovin.player.connection;

public final class Volume {
    private final int value;
    private final boolean muted;

    public Volume(int value, boolean muted) {
        this.value = value;
        this.muted = muted;
    }

    /**
     * Each set bit in i2 keeps the matching field of volume instead of the passed argument: bit 1
     * keeps value and bit 2 keeps muted. Example: i2 = 2, i = 40 gives copy(40, volume.muted). obj
     * is not read.
     */
    public static /* synthetic */ Volume copy$default(Volume volume, int i, boolean z, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = volume.value;
        }
        if ((i2 & 2) != 0) {
            z = volume.muted;
        }
        return volume.copy(i, z);
    }

    public final int getValue() {
        return this.value;
    }

    public final Volume copy(int i, boolean z) {
        return new Volume(i, z);
    }

    public final boolean getMuted() {
        return this.muted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Volume)) {
            return false;
        }
        Volume volume = (Volume) obj;
        if (this.value != volume.value) {
            return false;
        }
        return this.muted == volume.muted;
    }

    @Override
    public int hashCode() {
        // The hash is value * 31 plus 1 when muted and 0 otherwise, so value 10 and muted gives
        // 311; Volumes that are equal under equals hash the same.
        int i = this.value * 31;
        int i2 = this.muted ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return i + i2;
    }

    @Override
    public String toString() {
        return "Volume(value=" + this.value + ", isMuted=" + this.muted + ")";
    }
}
