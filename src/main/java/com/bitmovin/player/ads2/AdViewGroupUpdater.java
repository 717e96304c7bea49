/*
 * Updates ad view groups through one two-argument method; a nested static helper lets callers
 * leave out the first argument by setting a bit mask.
 */
package com.bitmovin.player.ads2;

import android.view.ViewGroup;

public interface AdViewGroupUpdater {

    final class AdViewGroupDefaults {
        // Bit 1 of the mask means the first view group was omitted and defaults to null.
        public static void updateAdViewGroup$default(AdViewGroupUpdater adViewGroupUpdater, ViewGroup viewGroup, ViewGroup viewGroup2, int defaultMask, Object superCall) {
            if (superCall == null) {
                if ((defaultMask & 1) != 0) {
                    viewGroup = null;
                }
                adViewGroupUpdater.updateAdViewGroup(viewGroup, viewGroup2);
                return;
            }
            // Any non-null superCall throws, so the helper serves only direct calls; the second
            // view group is never defaulted.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adViewGroupUpdate");
        }
    }

    void updateAdViewGroup(ViewGroup viewGroup, ViewGroup viewGroup2);
}
