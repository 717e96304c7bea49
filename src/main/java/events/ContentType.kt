package events

/** The kind of content an interaction event is about. */
enum class ContentType {
    ARTICLE,
    VIDEO,
}
