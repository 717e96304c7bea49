package app.update

import android.content.Context
import nl.elletec.rng.BuildConfig

/**
 * The app's remote version settings, kept in preferences: the lowest version code that may still run
 * and the version code from which an update is suggested. Both default to 0, so nothing is asked.
 */
class ConfigStore(context: Context) {

    private val preferences = context.getSharedPreferences("config_store", Context.MODE_PRIVATE)

    /** True when this build is below the lowest supported version: the launch then asks for an update. */
    suspend fun isVersionSupported(): Boolean =
        BuildConfig.VERSION_CODE < preferences.getInt("minimum_version_code", 0)

    fun shouldShowUpdatePopup(): Boolean =
        BuildConfig.VERSION_CODE < preferences.getInt("suggested_version_code", 0)
}
