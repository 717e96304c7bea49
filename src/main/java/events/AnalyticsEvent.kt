package events

/** One analytics event: what happened, where it came from and on which screen. */
data class AnalyticsEvent(
    val type: EventType,
    val source: AnalyticsSource,
    val screen: EventScreen,
)
