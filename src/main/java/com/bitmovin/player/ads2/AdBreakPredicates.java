/*
 * Two static checks of whether the playback position has reached an ad break or its preload
 * window, each resolving the break at lastPosition.
 */
package com.bitmovin.player.ads2;

public final class AdBreakPredicates {

    public static final boolean isWithinPreloadWindow(AdBreakController adBreak, double position, double lastPosition) { return checkPreloadWindow(adBreak, position, lastPosition); }
    public static final boolean hasReached(AdBreakController adBreak, double position, double lastPosition) { return checkReached(adBreak, position, lastPosition); }

    private static final boolean checkPreloadWindow(AdBreakController adBreak, double position, double lastPosition) {
        // The window opens preloadOffset seconds early: a break at 30 with an offset of 5 gives
        // true from position 25.
        return position >= (adBreak.resolvePosition(lastPosition) - adBreak.getAdItem().getPreloadOffset());
    }

    private static final boolean checkReached(AdBreakController adBreak, double position, double lastPosition) {
        return position >= (adBreak.resolvePosition(lastPosition));
    }
}
