/*
 * Maps event names to constants; toString prints the name, so APP_EXIT prints as exit.
 */
package messaging

enum class AppEventType(val value: String) {
    NONE(""),
    APP_LAUNCH("launch"),
    APP_EXIT("exit"),
    APP_CRASH("crash");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * An unknown value throws NoSuchElementException; "" gives NONE.
         */
        fun fromValue(value: String): AppEventType = AppEventType.values().first { it.value == value}
    }
}
