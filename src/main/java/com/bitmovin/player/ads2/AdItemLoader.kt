/*
 * Marks an ad item LOADING and then LOADED, gives it a config, and forwards its errors to the
 * request listener.
 */
package com.bitmovin.player.ads2

internal class AdItemLoader : AdController {
    private var listener: AdRequestListener? = null
    @Synchronized
    override fun startAdBreak(adItem: AdBreakController) {
        adItem.setState(AdState.LOADING)

        adItem.setAdConfig(DefaultAdConfig(adItem.getAdItem().replaceContentDuration))

        // The listener is read only when an error arrives, so a listener set later is still used.
        adItem.addErrorListener { e ->
            listener?.onAdRequestFailed(adItem, e.code.value, e.message, adItem.getAdConfig())
        }

        adItem.setState(AdState.LOADED)
    }

    override fun addRequestListener(listener: AdRequestListener?) {
        this.listener = listener
    }

    override fun release() {
    }
}
