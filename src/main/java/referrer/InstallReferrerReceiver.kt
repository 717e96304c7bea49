package referrer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Receives the Play "INSTALL_REFERRER" broadcast (InstallReferrerTracker sends it once the referrer is known) and
 * keeps the campaign referrer for the analytics that report the install.
 */
class InstallReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val referrer = intent.getStringExtra("referrer") ?: return
        Timber.i("Install referrer: %s", referrer)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CAMPAIGN, referrer).apply()
    }

    companion object {
        const val PREFS = "InstallReferrerPrefs"
        const val KEY_CAMPAIGN = "campaignReferrer"
    }
}
