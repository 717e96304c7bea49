package analytics

import events.AnalyticsEvent

/** Takes the screens' analytics events, in each of the forms the screens build them. */
interface AnalyticsService {
    fun track(event: AnalyticsEvent)

    fun track(event: tracking.AnalyticsEvent)

    fun track(event: mz.AnalyticsEvent)

    /** The name the contact and programme pages use for [track]. */
    fun trackEvent(event: tracking.AnalyticsEvent) = track(event)
}
