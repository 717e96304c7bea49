package events

/** Where an analytics event comes from. */
sealed class AnalyticsSource {
    object Login : AnalyticsSource()
    object ForgotPassword : AnalyticsSource()

    /** The steps of the registration. */
    object STEP_ONE : AnalyticsSource()
    object STEP_TWO : AnalyticsSource()
    object STEP_THREE : AnalyticsSource()
}
