package events

/** Where an analytics event comes from. */
sealed class AnalyticsSource {
    object Login : AnalyticsSource()
    object ForgotPassword : AnalyticsSource()

    /** The steps of the registration. */
    object STEP_ONE : AnalyticsSource()
    object STEP_TWO : AnalyticsSource()
    object STEP_THREE : AnalyticsSource()

    /** The latest-news list. */
    object LatestNews : AnalyticsSource()

    /** A person's page: the person's name and the programme they belong to, where known. */
    data class Person(val title: String, val slug: String?) : AnalyticsSource()
}
