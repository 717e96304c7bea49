package mz

/**
 * One analytics event of the main screen and the programme list: what happened, where and on
 * which screen, and for a tap what set it off, where it sat and what it pointed at.
 */
data class AnalyticsEvent(
    val type: EventType,
    val source: AnalyticsSource,
    val screen: EventScreen,
    val action: EventAction? = null,
    val element: EventElement? = null,
    val trigger: EventTrigger? = null,
    val link: String? = null,
    val filter: String? = null,
    val programFilter: ProgramFilter? = null,
    val placement: EventPlacement? = null,
    val title: String? = null,
    val section: String? = null,
)
