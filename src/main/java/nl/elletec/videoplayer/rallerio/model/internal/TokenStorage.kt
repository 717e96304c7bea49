/*
 * Persists an anonymous JWT and its absolute expiry in a private SharedPreferences file and reads
 * both back as an Authentication.Anonymous. saveTokenInfo converts a lifetime in seconds into
 * epoch milliseconds, and getAnonymousToken falls back to defaults when nothing was saved.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import android.content.Context

import java.util.Calendar
import java.util.TimeZone

/**
 * Token storage that stores tokens as string in SharedPreferences
 */
internal class TokenStorage(context: Context) {

    private val storage = context.getSharedPreferences("videoplayer_rallerio", Context.MODE_PRIVATE)

    fun saveTokenInfo(jwToken: String, expiresInSeconds: Int) {
        val expirationDate =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                // Expiry is now plus the lifetime, so 3600 gives one hour ahead; timeInMillis is
                // epoch-based whatever the zone.
                add(Calendar.SECOND, expiresInSeconds)
            }
        storage.edit().apply {
            // apply() follows each put, so token and expiry go out in two asynchronous commits.
            putString(ANONYMOUS_KEY, jwToken).apply()
            putLong(ANONYMOUS_EXPIRES_ON_KEY, expirationDate.timeInMillis).apply()
        }
    }

    fun getAnonymousToken(): Authentication.Anonymous =
        Authentication.Anonymous(
            storage.getString(ANONYMOUS_KEY, ""),
            storage.getLong(ANONYMOUS_EXPIRES_ON_KEY, 0),
        )

    companion object {
        private const val ANONYMOUS_KEY = "anonymous_key"
        private const val ANONYMOUS_EXPIRES_ON_KEY = "anonymous_expires_on_key"
    }
}
