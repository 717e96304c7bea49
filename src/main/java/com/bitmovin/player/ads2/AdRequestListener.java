/*
 * Callback for a failed ad request, given break, index, reason and AdConfig.
 */
package com.bitmovin.player.ads2;

import com.bitmovin.player.api.advertising.AdConfig;

public interface AdRequestListener {
    void onAdRequestFailed(AdBreakController adBreakController, int index, String reason, AdConfig adConfig);
}
