/*
 * Converts an Android Point into a Resolution, taking x as width and y as height.
 */
package com.bitmovin.player.util;

import android.graphics.Point;

public final class ResolutionMapper {

    public static final Resolution toResolution(Point point) {
        return createResolution(point);
    }

    private static final Resolution createResolution(Point point) {
        return new Resolution(point.x, point.y);
    }
}
