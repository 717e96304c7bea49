/*
 * Immutable width and height pair with value equality.
 */
package com.bitmovin.player.util;

public final class Resolution {
    private final int height;
    private final int width;
    /**
     * Width divided by height in double arithmetic, so 1920x1080 gives about 1.78. A zero height
     * yields infinity, or NaN if width is also zero, rather than an exception.
     */
    private final double aspectRatio;
    
    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
        this.aspectRatio = (double)this.width / this.height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Compares only width and height; aspectRatio is derived from them.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Resolution)) {
            return false;
        } else {
            Resolution otherResolution = (Resolution)other;
            if (this.width != otherResolution.width) {
                return false;
            } else {
                return this.height == otherResolution.height;
            }
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals; for 1920x1080 it gives 1920*31+1080 = 60600.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return "Resolution(width=" + this.width + ", height=" + this.height + ")";
    }
}
