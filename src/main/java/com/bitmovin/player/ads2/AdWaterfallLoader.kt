/*
 * Sends ad break loading to one AdController per AdSourceType and retries failed requests with the
 * break's next source. Every wrapped loader reports to the shared waterfallListener. On failure it
 * advances the controller's index and restarts loading through the loader for the new source's
 * type. Only when advanceIndex reports no further source is the break set to ERROR and the failure
 * passed to the single outer listener.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdSourceType

internal class AdWaterfallLoader(
    private val loaders: Map<AdSourceType, AdController>,
) : AdController {
    private var listener: AdRequestListener? = null

    override fun addRequestListener(listener: AdRequestListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }

    override fun release() {
        for (loader in loaders.values) {
            loader.release()
        }
        this.listener = null
    }

    override fun startAdBreak(adBreakController: AdBreakController) {
        val loader = loaders[AdLogging.getAdSourceType(adBreakController)]
        loader?.startAdBreak(adBreakController)
            ?: AdLogging.LOG.error("no ad loader registered for ad type ${AdLogging.getAdSourceType(adBreakController)}")
    }

    private val waterfallListener = object : AdRequestListener {
        override fun onAdRequestFailed(
            adBreakController: AdBreakController?,
            errorCode: Int,
            message: String?,
            config: AdConfig?,
        ) {
            // A null controller or a false result skips the retry and goes straight to the error
            // branch.
            if (adBreakController?.advanceIndex() == true) {
                AdLogging.LOG.debug("failed to load ad, try waterfalling: ${adBreakController.adItem.sources[adBreakController.index].tag}")
                // The state goes back to NOT_LOADED before the retry, so the next source starts
                // loading from a fresh state.
                adBreakController.setState(AdState.NOT_LOADED)
                startAdBreak(adBreakController)
            } else {
                adBreakController?.setState(AdState.ERROR)
                listener?.onAdRequestFailed(adBreakController, errorCode, message, config)
            }
        }
    }

    /**
     * This runs after waterfallListener is initialised, because that property is declared above
     * this block.
     */
    init {
        for (loader in loaders.values) {
            loader.addRequestListener(waterfallListener)
        }
    }
}
