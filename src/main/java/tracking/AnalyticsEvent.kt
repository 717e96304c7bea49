package tracking

/**
 * One analytics event of the list screens: what happened, where and on which screen, and for a tap
 * what was tapped (its kind, list, title, link and, for a video, its length and time).
 */
data class AnalyticsEvent(
    val type: EventType,
    val source: AnalyticsSource,
    val screen: EventScreen,
    val action: EventAction? = null,
    val kind: EventKind? = null,
    val element: EventAction? = null,
    val assetType: AssetType? = null,
    val label: String? = null,
    val listType: EventListType? = null,
    val title: String? = null,
    val urlClicked: String? = null,
    val urlClickedTitle: String? = null,
    val contentBlockType: ContentBlockType? = null,
    val posInCollection: String? = null,
    val position: Int? = null,
    val assetId: String? = null,
    val contentType: ContentType? = null,
    val contentName: String? = null,
    val duration: String? = null,
    val timestamp: String? = null,
    val videoDuration: String? = null,
    val videoTimestamp: String? = null,
)
