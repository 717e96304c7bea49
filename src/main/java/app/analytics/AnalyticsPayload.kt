package app.analytics

/** Data sent with an analytics event under a schema id. */
data class AnalyticsPayload(val schema: String, val data: Map<String, String?>)
