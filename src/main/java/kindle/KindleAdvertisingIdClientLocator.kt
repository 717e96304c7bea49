package kindle

import android.content.Context
import android.provider.Settings

/** The advertising id of Amazon devices, which keep it in the secure settings instead of Google Play services. */
object KindleAdvertisingIdClientLocator {

    class Info(private val limitAdTracking: Boolean, private val id: String?) {
        fun isLimitAdTrackingEnabled(): Boolean = limitAdTracking
        fun getId(): String? = id
    }

    /** Throws [Settings.SettingNotFoundException] when the device keeps no advertising settings. */
    fun getAdvertisingIdInfo(context: Context): Info {
        val resolver = context.contentResolver
        return Info(
            Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0,
            Settings.Secure.getString(resolver, "advertising_id"),
        )
    }
}
