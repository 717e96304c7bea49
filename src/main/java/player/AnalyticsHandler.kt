package player

import com.valraro.tfkplayer.common.AnalyticsEvent

/** Handles the analytics events a player reports. */
interface AnalyticsHandler {
    fun onAnalyticsEvent(event: AnalyticsEvent)
}
