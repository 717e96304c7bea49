/*
 * Buffers onPrepared and onContinueLoadingRequested events that arrive before a callback is set
 * and replays them when setCallback runs, always reporting the wrapped mediaPeriod rather than the
 * event's source. Events that arrive after setCallback are forwarded at once.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaPeriod.Callback

internal class MediaPeriodCallbackRelay(
    private val mediaPeriod: MediaPeriod,
) : Callback {

    private var prepared = false
    private var continueLoadingRequested = false
    private var callbackSet = false
    private var callback: Callback? = null

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        continueLoadingRequested = true

        if (callbackSet) {
            callback?.onContinueLoadingRequested(mediaPeriod)
        }
    }

    override fun onPrepared(source: MediaPeriod) {
        this.prepared = true

        if (callbackSet) {
            callback?.onPrepared(mediaPeriod)
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback

        if (prepared) {
            callback.onPrepared(mediaPeriod)
        }

        if (continueLoadingRequested) {
            callback.onContinueLoadingRequested(mediaPeriod)
        }

        // This is set only after the replay, so the flags decide what is replayed before live
        // forwarding begins.
        callbackSet = true
    }
}
