// Stand-in for the Google Mobile Ads SDK (the ads SDK is not in the build: it would fetch ads from outside hosts):
// the size of an ad slot in dp, with the standard sizes the app names.
package com.google.android.gms.ads;

public final class AdSize {

    /** A creative that takes the width of its slot and the height of its content. */
    public static final AdSize FLUID = new AdSize(-3, -4);
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return this == FLUID ? "fluid" : width + "x" + height + "_as";
    }
}
