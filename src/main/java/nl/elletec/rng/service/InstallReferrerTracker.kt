/*
 * Fetches the install referrer once per install and hands it both to InstallReferrerReceiver and
 * to a later caller. fetchInstallReferrer returns early once the checked flag is stored. Otherwise
 * it starts the referrer client's connection on a single background thread. The listener then
 * delivers the referrer on the main looper and commits the checked flag and the referrer to the
 * preferences taken from configService. consumeStoredReferrer later returns that referrer and
 * clears it.
 */
package nl.elletec.rng.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import referrer.InstallReferrerReceiver

class InstallReferrerTracker(
    private val context: Context,
    configService: AppConfig,
) {
    private val prefs: SharedPreferences = configService.preferences
    /**
     * A single thread, so connection requests run one after another away from the caller's thread.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun fetchInstallReferrer() {
        // Do not disturb already created referrer
        if (prefs.getBoolean(KEY_CHECKED, false)) {
            return
        }

        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        executor.execute { requestInstallReferrer(referrerClient) }
    }

    // Fetch the referrer collected during installation only once.
    @SuppressLint("ApplySharedPref")
    fun consumeStoredReferrer(): String? {
        // Returns null when no referrer was stored or it was already consumed; writing null
        // removes the key, so a second call returns null.
        val referrer = prefs.getString(KEY_REFERRER, null)
        // Using commit() instead of apply() to guarantee operations to the file
        // system happen immediately.
        prefs.edit().putString(KEY_REFERRER, null).commit()

        return referrer
    }

    private fun requestInstallReferrer(referrerClient: InstallReferrerClient) {
        referrerClient.startConnection(InstallReferrerListener(referrerClient))
    }

    private fun sendReferrerBroadcast(referrer: String) {
        Handler(context.mainLooper).post {
            val receiver = InstallReferrerReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrer)
            // Calls onReceive directly with a hand-built intent instead of sending a system
            // broadcast, and does so on the main thread as a receiver would run.
            receiver.onReceive(context, intent)
        }
    }

    inner class InstallReferrerListener(
        private val referrerClient: InstallReferrerClient,
    ) : InstallReferrerStateListener {
        @SuppressLint("ApplySharedPref")
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Any other response code stores nothing, so the next fetchInstallReferrer call tries
            // again.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {
                    val installReferrer = referrerClient.installReferrer
                    // A missing details object yields an empty referrer, which is still delivered
                    // and stored and marks the check as done.
                    val referrer = installReferrer?.installReferrer ?: ""
                    sendReferrerBroadcast(referrer)
                    prefs
                        .edit()
                        .putBoolean(KEY_CHECKED, true)
                        .putString(KEY_REFERRER, referrer)
                        // Using commit() instead of apply() to guarantee operations to the file
                        // system happen immediately.
                        .commit()
                    referrerClient.endConnection()
                } catch (e: RemoteException) {
                    // If reading the referrer throws, the checked flag is not written and the
                    // connection is not ended.
                    e.printStackTrace()
                }
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    }

    companion object {
        private const val KEY_CHECKED = "checkedInstallReferrer"
        private const val KEY_REFERRER = "referrerToTrackedInAdobe"
    }
}
