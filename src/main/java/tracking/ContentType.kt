package tracking

/** The kind of content an event is about. */
enum class ContentType {
    VIDEO,
}

/** The content type of a tapped list row: the same values as [ContentType]. */
typealias EventRowContentType = ContentType
