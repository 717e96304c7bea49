/*
 * Holds a token value that can report whether it has expired. The only subclass compares a fixed
 * UTC instant with the current time.
 */
package app.rallerio.content

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal sealed class Token(val value: String?) {

    abstract fun isExpired(): Boolean

    class ExpiringToken(value: String?, expiresAtMillis: Long) : Token(value) {
        private val expiresAt: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = Date(expiresAtMillis)
        }


        override fun isExpired(): Boolean {
            val now: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // before is strict, so at the exact expiry millisecond the token still counts as
            // valid.
            return expiresAt.before(now)
        }
    }
}
