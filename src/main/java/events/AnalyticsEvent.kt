package events

import mz.InteractionElement

/**
 * One analytics event: what happened, where it came from and on which screen; a tap on a teaser
 * also says what was tapped (its content, title and place on the page).
 */
data class AnalyticsEvent(
    val type: EventType,
    val source: AnalyticsSource,
    val screen: EventScreen,
    val eventAction: EventAction? = null,
    val eventContentType: ContentType? = null,
    val eventContentTitle: String? = null,
    val eventContentId: String? = null,
    val eventInteractionTitle: String? = null,
    val eventInteractionElements: InteractionElement? = null,
    val eventContentCategory: String? = null,
    val interactionTitleType: TitleType? = null,
    val contentTitle: String? = null,
    val videoDuration: String? = null,
    val videoTimeline: String? = null,
)
