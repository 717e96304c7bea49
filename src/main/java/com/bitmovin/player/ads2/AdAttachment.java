/*
 * Declares one operation that attaches using an AdBreakController.
 */
package com.bitmovin.player.ads2;

public interface AdAttachment {
    void attach(AdBreakController adBreakController);
}
