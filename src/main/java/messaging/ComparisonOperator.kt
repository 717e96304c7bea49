/*
 * Comparison operators keyed by short names, with NONE as the empty-string placeholder.
 */
package messaging

enum class ComparisonOperator(val value: String) {
    NONE(""),
    EQUAL("equal"),
    NOT_EQUAL("ne"),
    GREATER_THAN("gt"),
    EQUAL_OR_GREATER_THAN("gte"),
    LOWER_THAN("lt"),
    EQUAL_OR_LOWER_THAN("lte");

    /**
     * NONE.withDefault(GREATER_THAN) returns GREATER_THAN; any other constant returns itself.
     */
    fun withDefault(default: ComparisonOperator): ComparisonOperator {
        return if (this != NONE) this else default
    }

    companion object {
        /**
         * An unmatched string throws NoSuchElementException.
         */
        fun fromValue(value: String): ComparisonOperator = values().first { it.value == value }
    }
}
