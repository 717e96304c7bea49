/*
 * Wraps the JWT the player sends. An authenticated token never reports itself invalid, while an
 * anonymous one becomes invalid once its expiry instant has passed.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal sealed class Authentication(val jwt: String) {
    abstract fun isInvalid(): Boolean

    class Authenticated(value: String) : Authentication(value) {
        override fun isInvalid() = false
    }

    class Anonymous(value: String, expiresOnTimestamp: Long) : Authentication(value) {
        private val expiresOn: Calendar = with(Calendar.getInstance(TimeZone.getTimeZone("UTC"))) {
            // Date reads the timestamp as milliseconds since the epoch.
            time = Date(expiresOnTimestamp)
            this
        }

        override fun isInvalid(): Boolean {
            val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // The check is strict, so a token is still valid at the exact expiry instant.
            return expiresOn.before(now)
        }
    }
}
