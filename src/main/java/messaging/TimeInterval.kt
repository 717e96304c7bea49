/*
 * Time units keyed by name, with NONE for the empty string.
 */
package messaging

enum class TimeInterval(val value: String) {
    NONE(""),
    SECOND("second"),
    MINUTE("minute"),
    HOUR("hour"),
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    companion object {
        /**
         * Unmatched names throw NoSuchElementException.
         */
        fun fromValue(value: String): TimeInterval = values().first { it.value == value }
    }
}
