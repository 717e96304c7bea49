package usabilla

/** A line for the feedback service's log. */
data class UsabillaLog(val message: String)
