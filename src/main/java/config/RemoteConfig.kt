package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import nl.elletec.rng.BuildConfig

/**
 * The app's version settings in Firebase Remote Config: the lowest version code that may still run and the
 * version code from which an update is suggested. A key without a value reads 0, so nothing is asked.
 */
class RemoteConfig {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /** Whether this build may still run: it is not below the remote minimum, once the stored values are loaded. */
    suspend fun isVersionSupported(): Boolean {
        remoteConfig.ensureInitialized().await()
        return BuildConfig.VERSION_CODE >= remoteConfig.getLong("minimum_version_code")
    }

    fun shouldShowUpdatePopup(): Boolean =
        BuildConfig.VERSION_CODE < remoteConfig.getLong("suggested_version_code")
}
