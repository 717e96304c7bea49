/*
 * Condition kinds keyed by their string names, with NONE for the empty string.
 */
package messaging

enum class ConditionType(val value: String) {
    NONE(""),
    SYSTEM_EVENT("system"),
    APP_VERSION("appVersion"),
    DATE("date"),
    FIRST_LAUNCH("firstLaunch"),
    USER_LANGUAGE("userLanguage"),
    OCCURRENCE("occurrences"),
    TARGETING("targeting"),
    TIME("time"),
    TIME_SPENT("timeSpent"),
    CUSTOM_VARIABLE("customVariable");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Date" throws NoSuchElementException rather
         * than returning DATE.
         */
        fun fromValue(value: String): ConditionType = values().first { it.value == value }
    }
}
