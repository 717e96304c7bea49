package nl.elletec.rng.service.adfree

import com.android.billingclient.api.BillingResult

/**
 * The error AdFreeManager's streams fail with when Play Billing answers with a code other than OK.
 */
class BillingException(val responseCode: Int, message: String?) : Exception(message) {
    companion object {
        fun fromResult(result: BillingResult): BillingException =
            BillingException(result.responseCode, "Billing failed with code ${result.responseCode}: ${result.debugMessage}")
    }
}
