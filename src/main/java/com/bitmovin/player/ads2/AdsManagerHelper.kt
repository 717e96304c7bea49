package com.bitmovin.player.ads2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Releases the IMA ads manager of scheduled ad items and provides the ad player logger.
 */
internal object AdsManagerHelper {
    /**
     * Created on first use and tagged with the AdScheduler class.
     */
    private val logger: Logger by lazy { LoggerFactory.getLogger(AdScheduler::class.java) }

    internal fun releaseAdsManager(adBreakController: AdBreakController) {
        destroyAdsManager(adBreakController)
    }

    private fun resolveAdsManager(): Logger {
        return logger
    }
    fun getAdsManager(): Logger {
        return resolveAdsManager()
    }

    /** Destroys the ad item's IMA ads manager, if there is one, and clears it */
    private fun destroyAdsManager(adBreakController: AdBreakController) {
        val imaAdsManager = adBreakController.getAdsManager() ?: return
        imaAdsManager.destroy()
        // Clearing after destroy makes a second release a no-op instead of destroying the same
        // manager twice.
        adBreakController.setAdsManager(null)
    }
}
