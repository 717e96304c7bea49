package tracking

/** What kind of element was tapped. */
enum class EventKind {
    FILTER,
    VIDEO,
    SEARCH_BUTTON,
}
