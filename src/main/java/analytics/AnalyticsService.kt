package analytics

import events.AnalyticsEvent

/** Takes the screens' analytics events. */
interface AnalyticsService {
    fun track(event: AnalyticsEvent)
}
