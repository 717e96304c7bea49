/*
 * Closed set of playback analytics events: load, DRM, remote, renderer, source and runtime
 * failures that carry their cause or message, plus ad break and ad period lifecycle markers.
 * Because the class is sealed, a `when` over these events can be exhaustive without an else
 * branch.
 */
package com.valraro.tfkplayer.common

import java.io.IOException

sealed class TFKAnalyticsEvent {
    object LoadCanceled: TFKAnalyticsEvent()
    data class LoadError(val error: IOException) : TFKAnalyticsEvent()
    data class DrmError(val error: Exception) : TFKAnalyticsEvent()

    data class RemoteError(val message: String) : TFKAnalyticsEvent()
    /**
     * Renderer name and format support travel as plain strings next to the thrown cause.
     */
    data class RendererError(val error: Throwable, val rendererName: String, val formatSupport: String) : TFKAnalyticsEvent()
    data class SourceError(val error: IOException) : TFKAnalyticsEvent()
    data class UnexpectedError(val error: RuntimeException) : TFKAnalyticsEvent()
    data class UnknownError(val error: RuntimeException) : TFKAnalyticsEvent()

    object AdsAllCompleted : TFKAnalyticsEvent()
    object AdsCompleted : TFKAnalyticsEvent()
    data class AdsBreakFetchError(val adData: String) : TFKAnalyticsEvent()
    object AdsBreakStarted : TFKAnalyticsEvent()
    object AdsBreakEnded : TFKAnalyticsEvent()
    object AdsPeriodStarted : TFKAnalyticsEvent()
    object AdsPeriodEnded : TFKAnalyticsEvent()
}
