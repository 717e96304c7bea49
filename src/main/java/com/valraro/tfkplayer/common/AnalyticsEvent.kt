/*
 * Closed set of playback and ad events published through BasePlayer.analyticsEvent; object cases
 * carry no data, while data-class cases wrap the failed ad data or the exception that occurred.
 */
package com.valraro.tfkplayer.common

import java.io.IOException

sealed class AnalyticsEvent {
    object Buffering : AnalyticsEvent()
    object Started : AnalyticsEvent()
    object Playing : AnalyticsEvent()
    object Paused : AnalyticsEvent()
    object Resumed : AnalyticsEvent()
    object Ended : AnalyticsEvent()
    object Seeked : AnalyticsEvent()
    data class AdsBreakFetchError(val adData: String) : AnalyticsEvent()
    data class PlaybackError(val error: Exception) : AnalyticsEvent()
    data class DrmError(val error: Exception) : AnalyticsEvent()
    data class LoadError(val error: IOException) : AnalyticsEvent()
}
