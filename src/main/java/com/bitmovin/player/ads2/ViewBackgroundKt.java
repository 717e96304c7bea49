/*
 * Sets a background color on a view parent only when it is a ViewGroup; any other ViewParent, or
 * null, is ignored because instanceof is false for both.
 */
package com.bitmovin.player.ads2;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewBackgroundKt {
    public static final void setParentBackground(ViewParent viewParent, int color) {
        applyBackground(viewParent, color);
    }

    private static final void applyBackground(ViewParent viewParent, int color) {
        ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (viewGroup != null) {
            viewGroup.setBackgroundColor(color);
        }
    }
}
