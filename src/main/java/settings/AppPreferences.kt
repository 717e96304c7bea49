/*
 * Keeps the newest screens' settings in the SharedPreferences that SharedAppPreferences(context)
 * gives. Setters write through apply(), so readers in this process see the new value at once. The
 * flows come from observe, which reads the current value and then reads again after each change to
 * the store.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import nl.elletec.rtnl.core.model.HomeOption
import preferences.AppPreferences as SharedAppPreferences

/**
 * The newest screens' stored settings, in the app's preferences file: text size, home choice,
 * opt-in, app version, closed tips and the developer settings. The flows give the stored value
 * first and then every change.
 */
class AppPreferences(context: Context) {

    private val preferences: SharedPreferences = SharedAppPreferences(context)

    /**
     * getString returns a nullable String in Kotlin, so the elvis also falls back to [default]
     * when the stored value is null.
     */
    fun getEndpoint(default: String): String = preferences.getString(KEY_ENDPOINT, default) ?: default

    /**
     * Stores the given string as the endpoint value, not as a key name.
     */
    fun setEndpoint(key: String) = preferences.edit().putString(KEY_ENDPOINT, key).apply()

    fun isDebugInfoEnabled(): Boolean = preferences.getBoolean(KEY_DEBUG_INFO, false)

    fun setAnalyticsEnabled(enabled: Boolean) = preferences.edit().putBoolean(KEY_ANALYTICS, enabled).apply()

    /**
     * fromKey turns a missing or unknown stored key into DEFAULT, so this flow never gives null.
     */
    fun fontSizeFlow(): Flow<FontSizePrefs> = observe { FontSizePrefs.fromKey(getString(KEY_FONT_SIZE, null)) }

    fun saveFontSize(key: String) = preferences.edit().putString(KEY_FONT_SIZE, key).apply()

    /**
     * The option is stored by its enum name; a missing name, or one no entry of HomeOption has,
     * gives null.
     */
    fun homeOptionFlow(): Flow<HomeOption?> =
        observe { getString(KEY_HOME_OPTION, null)?.let { name -> HomeOption.entries.firstOrNull { it.name == name } } }

    fun setHomeOption(option: HomeOption) = preferences.edit().putString(KEY_HOME_OPTION, option.name).apply()

    fun isUserOptedIn(): Boolean = preferences.getBoolean(KEY_OPTED_IN, false)

    fun saveAppVersion(versionCode: Int) = preferences.edit().putInt(KEY_APP_VERSION, versionCode).apply()

    /** Whether the tip [id] was closed before. */
    fun isUserTipShown(id: String): Flow<Boolean> = observe { getBoolean(KEY_TIP_SHOWN + id, false) }

    /**
     * Takes the raw stored key, because the key constants are private; a tip's key is
     * KEY_TIP_SHOWN followed by its id.
     */
    fun remove(key: String) = preferences.edit().remove(key).apply()

    private fun <T> observe(read: SharedPreferences.() -> T): Flow<T> = callbackFlow {
        // The listener runs [read] again whatever key changed, and distinctUntilChanged drops
        // equal results. trySend is used because the callback cannot suspend.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { stored, _ -> trySend(stored.read()) }
        // The listener is registered before the first read, so a change made between the two is
        // still sent.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(preferences.read())
        // Android keeps these listeners only weakly; the listener is captured here, so it stays
        // alive until the collector cancels and it is unregistered.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    private companion object {
        const val KEY_ENDPOINT = "endpoint"
        const val KEY_DEBUG_INFO = "debugInfo"
        const val KEY_ANALYTICS = "analyticsEnabled"
        const val KEY_FONT_SIZE = "fontSize"
        const val KEY_HOME_OPTION = "homeOption"
        const val KEY_OPTED_IN = "userOptedIn"
        const val KEY_APP_VERSION = "appVersion"
        // KEY_TIP_SHOWN is a prefix: tip id "search" is stored as "userTipShown_search".
        const val KEY_TIP_SHOWN = "userTipShown_"
    }
}
