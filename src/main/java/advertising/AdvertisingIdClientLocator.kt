package advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/** The advertising id of devices with Google Play services. */
object AdvertisingIdClientLocator {

    fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** The lookup blocks: it runs on the calling thread, and the future holds its answer or its failure. */
    fun getAdvertisingIdInfo(context: Context): Future<AdvertisingIdClient.Info> =
        FutureTask(Callable { AdvertisingIdClient.getAdvertisingIdInfo(context) }).also { it.run() }
}
