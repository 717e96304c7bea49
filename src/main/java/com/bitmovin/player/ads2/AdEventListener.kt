/*
 * Callback contract for ad playback and content events. Each method has an empty default body, so
 * implementers override only the ones they need.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig

internal interface AdEventListener {
    fun onAdStarted() {}
    fun onAdTimeChanged(time: Double) {}
    fun onAdProgress(time: Double, duration: Double) {}
    fun onAdQuartile(quartile: AdQuartile) {}
    fun onSourceConfigChanged(sourceConfig: SourceConfig) {}
    fun onAdFinished() {}
    fun onAdSkipped(time: Double) {}
    fun onAdPaused() {}
    fun onAdSeeked(time: Double) {}
    fun onAdResumed() {}
    fun onAdBuffering() {}
    fun onContentComplete() {}
}
