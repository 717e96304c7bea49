package tracking

/** Where an analytics event of the list screens comes from. */
sealed class AnalyticsSource {
    /** The contact page. */
    object Contact : AnalyticsSource()

    /** A list reached from the home screen's navigation. */
    object HomeScreenSource : AnalyticsSource()

    /** A screen named by its path, such as "gisteren/alle". */
    data class ScreenPath(val path: String) : AnalyticsSource()

    /** A page named by its title, such as a programme's. */
    data class Title(val title: String?) : AnalyticsSource()
}
