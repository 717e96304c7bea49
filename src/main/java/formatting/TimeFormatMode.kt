package formatting

/** How a [TimeFormatter] writes times. */
enum class TimeFormatMode {
    /** Relative to now, as the list was loaded. */
    Default,
}
