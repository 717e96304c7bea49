package nl.elletec.rng.service.adfree

import com.android.billingclient.api.Purchase

/**
 * Outcome of a purchase flow as Play Billing reports it to AdFreeManager's purchases listener.
 */
sealed class PurchaseResult(val responseCode: Int, val purchases: List<Purchase>) {
    class Success(responseCode: Int, purchases: List<Purchase>) : PurchaseResult(responseCode, purchases)
    class Cancelled(responseCode: Int, purchases: List<Purchase>) : PurchaseResult(responseCode, purchases)
    class Failed(responseCode: Int, purchases: List<Purchase>) : PurchaseResult(responseCode, purchases)
}
