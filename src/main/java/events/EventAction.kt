package events

/** What the user did in an interaction event. */
enum class EventAction {
    CLICK,
}
