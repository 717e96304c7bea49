/*
 * Logical operators joining conditions, with NONE for an empty name.
 */
package messaging

enum class LogicalOperator(val value: String) {
    NONE(""),
    AND("and"),
    OR("or");

    /**
     * Lets NONE fall back to a caller-chosen default such as AND.
     */
    fun withDefault(default: LogicalOperator): LogicalOperator {
        return if (this != NONE) this else default
    }

    companion object {
        fun fromValue(value: String): LogicalOperator = values().first { it.value == value}
    }
}
