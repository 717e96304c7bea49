package mz

/** Where an analytics event of the main screen and the programme list comes from. */
sealed class AnalyticsSource {
    object Main : AnalyticsSource()
    object HomeScreen : AnalyticsSource()
    object Fragments : AnalyticsSource()
    object Last : AnalyticsSource()
    object Programs : AnalyticsSource()
    object Index : AnalyticsSource()
    object WEATHER : AnalyticsSource()

    /** A section page, by its path. */
    data class Section(val path: String) : AnalyticsSource()

    /** A screen by its name, such as "a-z/alle". */
    data class Screen(val screenName: String) : AnalyticsSource()
}
