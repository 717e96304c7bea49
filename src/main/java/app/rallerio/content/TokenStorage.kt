/*
 * Keeps one token and its expiry instant in private shared preferences and reads them back as an
 * ExpiringToken. saveToken stores the expiry as epoch millis, computed as now plus the
 * time-to-live, and loadToken passes those millis through unchanged.
 */
package app.rallerio.content

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import java.util.TimeZone

internal class TokenStorage(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("videoplayer_rallerio", Context.MODE_PRIVATE)

    fun saveToken(jwToken: String, timeToLiveInSeconds: Int) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // For example, a time-to-live of 3600 stores an expiry one hour after the call. A negative
        // value gives an expiry in the past.
        calendar.add(Calendar.SECOND, timeToLiveInSeconds)
        val editor = preferences.edit()
        editor.putString(PREFERENCES_TOKEN_KEY, jwToken)
            .apply()
        editor.putLong(PREFERENCES_TOKEN_EXPIRES_ON_KEY, calendar.timeInMillis)
            .apply()
    }

    /**
     * With nothing saved, the expiry defaults to 0, the epoch, so the loaded token reports itself
     * as expired.
     */
    fun loadToken(): Token.ExpiringToken {
        return Token.ExpiringToken(
            preferences.getString(PREFERENCES_TOKEN_KEY, ""),
            preferences.getLong(
                PREFERENCES_TOKEN_EXPIRES_ON_KEY,
                0
            )
        )
    }
}

private const val PREFERENCES_TOKEN_KEY = "anonymous_key"
private const val PREFERENCES_TOKEN_EXPIRES_ON_KEY = "anonymous_expires_on_key"
