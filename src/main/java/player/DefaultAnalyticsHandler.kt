package player

import com.valraro.tfkplayer.common.AnalyticsEvent
import logging.Logger

/** Writes the player's analytics events to the log. */
class DefaultAnalyticsHandler : AnalyticsHandler {
    override fun onAnalyticsEvent(event: AnalyticsEvent) {
        Logger.debug("Player analytics event $event")
    }
}
