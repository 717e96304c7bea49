package tracking

/** The list or bar a tapped element belongs to. */
enum class EventListType {
    STATION_FILTER,
    DAY_FILTER,
    FRAGMENT_LIST,
    NAVIGATION,
}
