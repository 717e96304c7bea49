/*
 * Reads the Play install referrer, forwards it to the Google Analytics campaign receiver, and
 * keeps it in preferences for one later read. checkInstallReferrer checks a flag, then connects on
 * a single background thread. The connection callback stores the flag and the referrer together,
 * and getReferrerAndWipe hands out the stored referrer and clears it.
 */
package nl.elletec.rng.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.analytics.CampaignTrackingReceiver

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class CampaignService(
    val context: Context,
    configService: ConfigService
) {

    private val prefs = configService.prefs
    private val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()

    fun checkInstallReferrer() {
        val checkedInstallReferrer = prefs.getBoolean(CHECKED_REFERRER, false)
        if (checkedInstallReferrer) return

        val mReferrerClient = InstallReferrerClient.newBuilder(context).build()
        backgroundExecutor.execute {
            getInstallReferrerFromClient(mReferrerClient)
        }
    }

    private fun getInstallReferrerFromClient(referrerClient: InstallReferrerClient) {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // On any other response code, a RemoteException or a disconnect, the flag stays
                // unset, so the next checkInstallReferrer call tries again.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        val response = referrerClient.installReferrer
                        // A missing response gives an empty referrer, which still sets the flag.
                        val referrerUrl = response?.installReferrer ?: ""
                        trackInstallReferrer(referrerUrl)
                        prefs.edit()
                            .putBoolean(CHECKED_REFERRER, true)
                            .putString(PREF_KEY_ADOBE, referrerUrl)
                            .commit()
                        referrerClient.endConnection()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    private fun trackInstallReferrer(referrerUrl: String) {
        // The receiver runs on the main thread, whichever thread delivered the connection
        // callback.
        val mainHandler = Handler(context.mainLooper)
        mainHandler.post {
            val campaignTrackingReceiver = CampaignTrackingReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            intent.putExtra("referrer", referrerUrl)
            campaignTrackingReceiver.onReceive(context, intent)
        }
    }

    /**
     * Clearing the string leaves the checked flag set, so the referrer is not fetched again and
     * later calls return null.
     */
    fun getReferrerAndWipe(): String? {
        val referrer = prefs.getString(PREF_KEY_ADOBE, null)

        // Only track campaigns once
        prefs.edit().putString(PREF_KEY_ADOBE, null).commit()
        return referrer
    }

    companion object {
        private const val CHECKED_REFERRER = "checkedInstallReferrer"
        private const val PREF_KEY_ADOBE = "referrerToTrackedInAdobe"
    }
}
