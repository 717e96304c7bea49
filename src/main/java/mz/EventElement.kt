package mz

/** The kind of element that was tapped. */
enum class EventElement {
    FILTER,
    SEARCH_BUTTON,
}
