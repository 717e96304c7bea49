package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * Turns a failed Play Billing result into the error the streams of BillingManager fail with.
 */
object BillingErrorMapper {
    open class BillingError(val responseCode: Int, message: String?) : Exception(message)

    /** Billing is unavailable, e.g. no Play account on the device. */
    class NoAccountError(responseCode: Int, message: String?) : BillingError(responseCode, message)

    fun map(result: BillingResult): Throwable = when (result.responseCode) {
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> NoAccountError(result.responseCode, result.debugMessage)
        else -> BillingError(result.responseCode, result.debugMessage)
    }
}
