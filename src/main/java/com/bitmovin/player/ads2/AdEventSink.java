/*
 * Package-private callback receiving an ad break controller and its new AdState.
 */
package com.bitmovin.player.ads2;

interface AdEventSink {
    void handleStateChange(AdBreakController adConfig, AdState adState);
}
