package events

/** The kind of title that was tapped. */
enum class TitleType {
    VIDEO,
}
