/*
 * Connects ad player callbacks for the current ad item to AdEventSender, and notifies the
 * AdScheduler only when the sender accepted the start or finish.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.ads.PlayerProxy
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig

internal class AdPlayerBridge(private val adPlayer: AdScheduler,
                              private val bitmovinVideoAdPlayer: PlayerProxy,
                              private val adEventSender: AdEventSender
) : AdAttachment, AdEventListener {
    private var currentAdItem: AdBreakController? = null
    override fun onSourceConfig(sourceConfig: SourceConfig) {
        currentAdItem?.setSourceConfig(sourceConfig)
    }

    override fun setAdItem(adItem: AdBreakController?) {
        currentAdItem = adItem
    }

    override fun onAdBreakFinish() {
        if (adEventSender.tryFinishAd(currentAdItem)) {
            adPlayer.notifyAdBreakFinished()
        }
    }

    override fun onAdResumeContent() {
        val adItem = currentAdItem ?: return
        // The proxy's duration is passed as the ad playback time, and -1.0 is passed as the ad
        // duration.
        val adStarted = adEventSender.tryStartAd(bitmovinVideoAdPlayer.getDuration(), -1.0, adItem)
        if (adStarted) {
            // The break is marked pending only when tryStartAd succeeded, which needs the sender
            // to be in its None state.
            adPlayer.markAdBreakPending()
        }
    }

    override fun onAdQuartile(quartile: AdQuartile) {
        adEventSender.tryEmitQuartile(quartile)
    }
}
